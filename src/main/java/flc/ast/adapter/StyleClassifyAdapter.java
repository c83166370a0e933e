/*
 * Binds MoreBean items to item_style_classify cells with their icon resource, using the base
 * class's no-argument constructor.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MoreBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class StyleClassifyAdapter extends StkProviderMultiAdapter<MoreBean> {
    public StyleClassifyAdapter() {
        addItemProvider(new StyleClassifyProvider());
    }

    public class StyleClassifyProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style_classify;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MoreBean item = (MoreBean) data;
            // setImageResource takes getIcon as a drawable resource id; an item that is not a
            // MoreBean fails the cast above.
            helper.setImageResource(R.id.ivStyleClassifyIcon, item.getIcon());
        }
    }
}
