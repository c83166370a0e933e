/*
 * Lists entries of one kind, chosen by moreType: 11 gives a vertical list of three style entries,
 * 12 a two-column grid of six hot entries. Tapping an entry requests write-storage permission and,
 * once it is granted, stores the entry's type code in SelectPicActivity.selectPicType and opens
 * that screen. Only one adapter is created per launch, so the other adapter field stays null.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.HotRecommendAdapter;
import flc.ast.adapter.StyleClassifyAdapter;
import flc.ast.bean.MoreBean;
import flc.ast.databinding.ActivityMoreBinding;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    /**
     * Read in initView, so it must be set before launch; any value other than 11 or 12 leaves the
     * list without an adapter.
     */
    public static int moreType;

    private StyleClassifyAdapter mStyleClassifyAdapter;
    private HotRecommendAdapter mHotRecommendAdapter;
    private List<MoreBean> mMoreBeanList;

    private void getStyleData() {
        // The second argument is the type code that a tap passes on; 13, 14 and 15 are among the
        // codes MakeFrameActivity.initData switches on.
        mMoreBeanList.add(new MoreBean(R.drawable.ktka2, 13));
        mMoreBeanList.add(new MoreBean(R.drawable.qxjy2, 14));
        mMoreBeanList.add(new MoreBean(R.drawable.jpfg2, 15));
        mStyleClassifyAdapter.setList(mMoreBeanList);
    }

    private void getHotData() {
        // List order differs from code order (19 and 20 come before 18), which does not matter
        // because a tap reads the code from the bean, not from the position.
        mMoreBeanList.add(new MoreBean(R.drawable.tj1, 16));
        mMoreBeanList.add(new MoreBean(R.drawable.tj2, 17));
        mMoreBeanList.add(new MoreBean(R.drawable.tj4, 19));
        mMoreBeanList.add(new MoreBean(R.drawable.tj5, 20));
        mMoreBeanList.add(new MoreBean(R.drawable.tj3, 18));
        mMoreBeanList.add(new MoreBean(R.drawable.tj6, 21));
        mHotRecommendAdapter.setList(mMoreBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        mMoreBeanList = new ArrayList<>();
        mDataBinding.backImage.setOnClickListener(this);
        switch (moreType) {
            case 11:
                mDataBinding.titleText.setText(R.string.style_classify_name);
                mDataBinding.moreList.setLayoutManager(new LinearLayoutManager(mContext));
                mStyleClassifyAdapter = new StyleClassifyAdapter();
                mDataBinding.moreList.setAdapter(mStyleClassifyAdapter);
                mStyleClassifyAdapter.setOnItemClickListener(this);
                getStyleData();
                break;
            case 12:
                mDataBinding.titleText.setText(R.string.hot_recommend_name);
                mDataBinding.moreList.setLayoutManager(new GridLayoutManager(mContext, 2));
                mHotRecommendAdapter = new HotRecommendAdapter();
                mDataBinding.moreList.setAdapter(mHotRecommendAdapter);
                mHotRecommendAdapter.setOnItemClickListener(this);
                getHotData();
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil judges too rapid are dropped, the back button included.
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivMoreBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        BaseQuickAdapter baseQuickAdapter;
        // Picks the field matching the adapter that fired; an unknown adapter is ignored.
        if (adapter instanceof StyleClassifyAdapter) {
            baseQuickAdapter = mStyleClassifyAdapter;
        } else if (adapter instanceof HotRecommendAdapter) {
            baseQuickAdapter = mHotRecommendAdapter;
        } else {
            return;
        }
        MoreBean moreBean = (MoreBean) baseQuickAdapter.getItem(position);
        getPermission(moreBean.getType());
    }

    private void getPermission(int type) {
        // Only the granted outcome is handled here; type is captured by the callback, so each
        // request opens the picker with the tapped entry's code.
        StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE").reqPermissionDesc(getString(R.string.get_permission_tips2)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                SelectPicActivity.selectPicType = type;
                startActivity(SelectPicActivity.class);
            }
        }).request();
    }
}
