/*
 * Shows the create tab: tool buttons and a two-column staggered grid of the pictures saved in the
 * createAlbum folder, under the external-first files path. initView wires the click listeners and
 * the adapter once. onResume rescans the folder each time the fragment comes back, so pictures
 * made in the opened screens appear on return. The camera and every picture tool first ask for
 * permissions and start their screen only from the granted callback. The picture tools hand their
 * tool number to the picker through a static field.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.adapter.CreateAdapter;
import flc.ast.bean.ImageBean;
import flc.ast.databinding.FragmentCreateBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * The create tab: the camera and the creation tools, and the creations saved under /createAlbum.
 */
public class CreateFragment extends BaseNoModelFragment<FragmentCreateBinding> {

    /**
     * Set in initView and read by onResume and the item click, so it must exist before either of
     * them runs.
     */
    private CreateAdapter mCreateAdapter;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_create;
    }

    @Override
    protected void initView() {
        mDataBinding.cameraTool.setOnClickListener(this);
        mDataBinding.filterTool.setOnClickListener(this);
        mDataBinding.stickerTool.setOnClickListener(this);
        mDataBinding.puzzleTool.setOnClickListener(this);
        mDataBinding.tonalTool.setOnClickListener(this);
        mDataBinding.backgroundTool.setOnClickListener(this);
        mDataBinding.moreText.setOnClickListener(this);
        // Two columns scrolled vertically, so pictures of different heights stack without gaps.
        mDataBinding.createList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mCreateAdapter = new CreateAdapter();
        mDataBinding.createList.setAdapter(mCreateAdapter);
        // The fragment itself receives item clicks, through onItemClickCallback.
        mCreateAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanned on every resume so that new creations show; items keep the order the listing
        // returns.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/createAlbum");
        List<ImageBean> imageBeans = new ArrayList<>();
        for (File file : files) {
            imageBeans.add(new ImageBean(file.getPath()));
        }
        // setList replaces the whole list, so files removed from the folder disappear too.
        mCreateAdapter.setList(imageBeans);
        // An empty folder shows the empty layout in place of the grid.
        mDataBinding.emptyLayout.setVisibility(imageBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the same list that onResume last set.
        IntentUtil.openDoc(mContext, mCreateAdapter.getItem(position).getImgPath());
    }

    @Override
    protected void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvCreateCamera) {
            // Camera and microphone are requested together; CameraActivity starts only in
            // onGranted, so a denial leaves the user on this tab.
            StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .reqPermissionDesc(getString(R.string.camera_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(CameraActivity.class);
                        }
                    }).request();
        } else if (id == R.id.tvCreateMore) {
            RecordActivity.start(mContext, true);
        } else if (id == R.id.tvCreateFilter) {
            // Each tool maps to a number for the picker: 2 filter, 3 sticker, 4 puzzle, 5 tonal, 7
            // background.
            selectPic(2);
        } else if (id == R.id.tvCreateSticker) {
            selectPic(3);
        } else if (id == R.id.tvCreatePuzzle) {
            selectPic(4);
        } else if (id == R.id.tvCreateTonal) {
            selectPic(5);
        } else if (id == R.id.tvCreateBackground) {
            selectPic(7);
        }
    }

    /** Opens the picker for the tool of this type once the pictures may be read. */
    private void selectPic(int type) {
        // The picker opens only after this permission is granted; otherwise nothing happens.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.create_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The type goes through a static field rather than the intent, so it must
                        // be set before startActivity, and the last value set wins.
                        SelectPicActivity.selectPicType = type;
                        startActivity(SelectPicActivity.class);
                    }
                }).request();
    }
}
