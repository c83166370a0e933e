/*
 * Lists the files of one folder under the app's external-first files path as a 3-column grid.
 * Tapping a file opens it, and after a confirm dialog every file in the folder is deleted. The
 * boolean "type" extra set by start picks the folder: true reads /createAlbum and false reads
 * /myRecord. initView reads that flag and builds the adapter. getRecordData, called from initData
 * and again after clearing, then either fills the grid or shows the empty text.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.databinding.ActivityRecordBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class RecordActivity extends BaseAc<ActivityRecordBinding> {
    private RecordAdapter mRecordAdapter;
    /**
     * Copied from the "type" extra in initView; getRecordData and clearData both derive the folder
     * name from it, so they act on the same folder.
     */
    private boolean mHasType;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initData() {
        getRecordData();
    }

    @Override
    public void initView() {
        mHasType = getIntent().getBooleanExtra("type", false);
        mDataBinding.recordList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.recordList.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
        mDataBinding.firstText.setOnClickListener(this);
        mDataBinding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped; the back id is handled here
        // and every other view is passed to the base class handler.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvClear) {
            // clearData runs only from the dialog's confirm callback; cancelling leaves the folder
            // untouched.
            new XPopup.Builder(mContext).asConfirm(getString(R.string.promp_tips), getString(R.string.confirm_tips), new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    clearData();
                }
            }).show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the list built in getRecordData, so each entry's path is a file inside
        // the folder currently selected by mHasType.
        IntentUtil.openDoc(mContext, mRecordAdapter.getItem(position).getImgPath());
    }

    /**
     * 清空数据
     */
    private void clearData() {
        String folderName = mHasType ? "/createAlbum" : "/myRecord";
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + folderName);
        ToastUtils.showShort(R.string.delete_success_tips);
        // Reloads after the delete; the emptied folder stays, so the empty text shows.
        getRecordData();
    }

    /**
     * 获取记录数据
     */
    private void getRecordData() {
        // Needs initView to have run first, because it reads mHasType and fills mRecordAdapter.
        String folderName = mHasType ? "/createAlbum" : "/myRecord";
        // If the folder does not exist, nothing is loaded and the visibility of the grid and the
        // empty text is left unchanged.
        if (!FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + folderName)) return;
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + folderName);
        // A null list or an existing but empty folder goes to the else branch, which shows the
        // empty text and hides the grid; otherwise each file path becomes one ImageBean, and the
        // list replaces the adapter's whole list.
        if (!CollectionUtils.isEmpty(files)) {
            List<ImageBean> recordBeanList = new ArrayList<>();
            for (File file : files) {
                recordBeanList.add(new ImageBean(file.getPath()));
            }
            mRecordAdapter.setList(recordBeanList);
            mDataBinding.secondText.setVisibility(View.GONE);
            mDataBinding.recordList.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.secondText.setVisibility(View.VISIBLE);
            mDataBinding.recordList.setVisibility(View.GONE);
        }
    }

    /**
     * 展示
     *
     * @param context 上下文
     * @param type    是否显示创作相册
     */
    public static void start(Context context, boolean type) {
        Intent intent = IntentUtil.getIntent(context, RecordActivity.class);
        // Read back in initView as mHasType.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
