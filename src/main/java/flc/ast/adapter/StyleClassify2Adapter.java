/*
 * Binds MoreBean items to item_style_classify2 cells and shows each bean's icon resource. It
 * differs from StyleClassifyAdapter only in its layout and in passing 3 to the base constructor.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MoreBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class StyleClassify2Adapter extends StkProviderMultiAdapter<MoreBean> {
    public StyleClassify2Adapter() {
        super(3);
        addItemProvider(new StyleClassify2Provider());
    }

    public class StyleClassify2Provider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style_classify2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MoreBean item = (MoreBean) data;
            // The cast assumes a MoreBean, and getIcon must be a valid drawable resource id.
            helper.setImageResource(R.id.ivStyleClassify2Icon, item.getIcon());
        }
    }
}
