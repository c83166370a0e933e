/*
 * Shows two fixed grids of picture templates, with three style entries in three columns and six
 * recommended entries in two columns, and turns taps into navigation. Tapping a template asks for
 * write-storage permission and, once it is granted, puts that item's type into
 * SelectPicActivity.selectPicType before starting that activity. The two "more" labels instead put
 * 11 or 12 into MoreActivity.moreType and start MoreActivity. The lists and adapters are created
 * in initView and filled in initData, so initData relies on initView having run first.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.adapter.HotRecommendAdapter;
import flc.ast.adapter.StyleClassify2Adapter;
import flc.ast.bean.MoreBean;
import flc.ast.databinding.FragmentFormatBinding;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class FormatFragment extends BaseNoModelFragment<FragmentFormatBinding> {

    private StyleClassify2Adapter mStyleClassify2Adapter;
    private HotRecommendAdapter mHotRecommendAdapter;
    private List<MoreBean> mStyleClassifyList;
    private List<MoreBean> mHotRecommendBeanList;

    @Override
    public int getPageType() {
        return 3;
    }

    /**
     * The selection type is stored and the picker opened only inside onGranted, so a refused
     * request launches nothing. The type travels through a static field, which is why it is
     * assigned before startActivity.
     */
    private void getPermission(int type) {
        StkPermissionHelper
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .reqPermissionDesc(getString(R.string.get_permission_tips2))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    SelectPicActivity.selectPicType = type;
                    startActivity(SelectPicActivity.class);
                }
            }).request();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlEv5Container);
        mHotRecommendBeanList = new ArrayList<>();
        mStyleClassifyList = new ArrayList<>();
        // This fragment is the click listener for both adapters and both labels, so
        // onItemClickCallback and onClickCallback have to tell the sources apart.
        mStyleClassify2Adapter = new StyleClassify2Adapter();
        mDataBinding.rvStyleClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvStyleClassify.setAdapter(mStyleClassify2Adapter);
        mStyleClassify2Adapter.setOnItemClickListener(this);
        mDataBinding.rvHotRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHotRecommendAdapter = new HotRecommendAdapter();
        mDataBinding.rvHotRecommend.setAdapter(mHotRecommendAdapter);
        mHotRecommendAdapter.setOnItemClickListener(this);
        mDataBinding.tvPicFrameHotRecommendMore.setOnClickListener(this);
        mDataBinding.tvPicFrameStyleClassifyMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getStyleData();
        getHotData();
    }

    private void getStyleData() {
        // Each entry pairs a drawable with a number. On a tap, the item's getType() result is what
        // reaches SelectPicActivity.selectPicType.
        mStyleClassifyList.add(new MoreBean(R.drawable.qxjy, 14));
        mStyleClassifyList.add(new MoreBean(R.drawable.ktka, 13));
        mStyleClassifyList.add(new MoreBean(R.drawable.jpfg, 15));
        mStyleClassify2Adapter.setList(mStyleClassifyList);
    }

    private void getHotData() {
        // The grid shows items in the order they are added here, so tj4 comes first and reordering
        // these lines reorders the grid.
        mHotRecommendBeanList.add(new MoreBean(R.drawable.tj4, 19));
        mHotRecommendBeanList.add(new MoreBean(R.drawable.tj5, 20));
        mHotRecommendBeanList.add(new MoreBean(R.drawable.tj1, 16));
        mHotRecommendBeanList.add(new MoreBean(R.drawable.tj2, 17));
        mHotRecommendBeanList.add(new MoreBean(R.drawable.tj3, 18));
        mHotRecommendBeanList.add(new MoreBean(R.drawable.tj6, 21));
        mHotRecommendAdapter.setList(mHotRecommendBeanList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Adapters are told apart by class, and a click from any other adapter does nothing. The
        // position indexes the clicked adapter's own list.
        if (adapter instanceof StyleClassify2Adapter) {
            MoreBean moreBean = mStyleClassify2Adapter.getItem(position);
            getPermission(moreBean.getType());
        } else if (adapter instanceof HotRecommendAdapter) {
            MoreBean moreBean = mHotRecommendAdapter.getItem(position);
            getPermission(moreBean.getType());
        }
    }

    @Override
    public void onClickCallback(View view) {
        int moreType;
        // Only the two labels set a type. Any other view returns before moreType is used, because
        // the local would otherwise be unassigned.
        switch (view.getId()) {
            case R.id.tvPicFrameHotRecommendMore:
                moreType = 12;
                break;
            case R.id.tvPicFrameStyleClassifyMore:
                moreType = 11;
                break;
            default:
                return;
        }
        MoreActivity.moreType = moreType;
        startActivity(MoreActivity.class);
    }
}
