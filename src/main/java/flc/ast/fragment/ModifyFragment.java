/*
 * Home page for photo-editing tools, together with a grid of saved results. Each of the six tool
 * icons requests the same image-access permission with its own explanation and, when it is
 * granted, writes a tool number into SelectPicActivity.selectPicType and opens the picker. Saved
 * files are read from the myRecord folder under PathUtils.getFilesPathExternalFirst() each time
 * the fragment resumes, so results saved elsewhere show up on return. Tapping a record opens its
 * file through IntentUtil.openDoc, and the more button opens RecordActivity only when the adapter
 * holds records.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.RecordActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.databinding.FragmentModifyBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PathUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ModifyFragment extends BaseNoModelFragment<FragmentModifyBinding> {

    private RecordAdapter mRecordAdapter;

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_modify;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlEv5Container);
        mDataBinding.flMore.setOnClickListener(this);
        mDataBinding.ivClips.setOnClickListener(this);
        mDataBinding.ivCutPhoto.setOnClickListener(this);
        mDataBinding.ivFont.setOnClickListener(this);
        mDataBinding.ivGraffiti.setOnClickListener(this);
        mDataBinding.ivSkin.setOnClickListener(this);
        mDataBinding.ivStrongPic.setOnClickListener(this);
        // A two-column staggered grid lets images of different heights pack together without fixed
        // row sizes.
        mDataBinding.rvRecord.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
    }

    /**
     * Nothing loads here. Records load in onResume, so the grid refreshes every time the page
     * becomes visible again and not only when it is created.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getRecordData();
    }

    // Loads the saved records folder; the list is only updated when the folder exists
    private void getRecordData() {
        // When the folder does not exist, llEmpty, rvRecord and the adapter contents all keep
        // whatever state they had before this call.
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/myRecord")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/myRecord");
            if (!CollectionUtils.isEmpty(files)) {
                List<ImageBean> imageBeans = new ArrayList<>();
                // Each file listed in the folder becomes one ImageBean holding its path, in the
                // order listFilesInDir returns them. setList replaces the adapter's previous
                // contents rather than appending to them.
                for (File file : files) {
                    imageBeans.add(new ImageBean(file.getPath()));
                }
                mRecordAdapter.setList(imageBeans);
                mDataBinding.llEmpty.setVisibility(View.GONE);
                mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.llEmpty.setVisibility(View.VISIBLE);
                mDataBinding.rvRecord.setVisibility(View.GONE);
                // Emptying the adapter's backing list makes the flMore check see no records, so
                // that button shows the toast instead of opening RecordActivity.
                mRecordAdapter.getData().clear();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter's current list, so the file opened is the one shown in
        // the tapped cell.
        IntentUtil.openDoc(mContext, mRecordAdapter.getItem(position).getImgPath());
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.flMore:
                // This check reads the adapter's data, not the folder, so it reflects the records
                // found at the last onResume.
                if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                    RecordActivity.start(mContext, false);
                } else {
                    ToastUtils.showShort(R.string.no_more_record_tips);
                }
                break;
            // Every tool case follows the same pattern: request the permission with a description,
            // then in onGranted assign selectPicType and start SelectPicActivity. The number has
            // to be assigned before the start because it is handed over through a static field.
            // The numbers are 10 for strong pic, 1 for skin, 9 for graffiti, 8 for font, 11 for
            // cut photo and 6 for clips.
            case R.id.ivStrongPic:
                // This screen asks for a different permission string from the template flow in
                // FormatFragment, which requests WRITE_EXTERNAL_STORAGE.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("图像增强功能需要访问存储权限，用于选择图片进行图片增强，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.selectPicType = 10;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
            // If the permission is refused, nothing happens, because the picker is opened only
            // from onGranted.
            case R.id.ivSkin:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("照片美颜功能需要访问存储权限，用于选择图片进行美颜，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.selectPicType = 1;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivGraffiti:
                // Unlike the cases with inline text, the description here comes from a string
                // resource, so it follows the app's localisation.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.graffitic_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.selectPicType = 9;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivFont:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.text_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.selectPicType = 8;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivCutPhoto:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("人像抠图功能需要访问存储权限，用于选择图片进行抠图，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.selectPicType = 11;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
            case R.id.ivClips:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc("图片裁剪功能需要访问存储权限，用于选择图片进行裁剪，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectPicActivity.selectPicType = 6;
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
                break;
        }
    }
}
