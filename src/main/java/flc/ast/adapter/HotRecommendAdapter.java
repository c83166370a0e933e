/*
 * Binds MoreBean items to item_hot_recommend cells, setting each cell's image from the bean's icon
 * resource id.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MoreBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class HotRecommendAdapter extends StkProviderMultiAdapter<MoreBean> {
    public HotRecommendAdapter() {
        super(2);
        addItemProvider(new HotRecommendProvider());
    }

    public class HotRecommendProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            // The only provider registered here, so its layout and convert serve items of view
            // type 1.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_hot_recommend;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MoreBean item = (MoreBean) data;
            // getIcon is used as a drawable resource id, and the cast assumes each list entry is a
            // MoreBean.
            helper.setImageResource(R.id.ivHotRecommendIcon, item.getIcon());
        }
    }
}
