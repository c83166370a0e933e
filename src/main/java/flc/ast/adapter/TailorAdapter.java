/*
 * Lists TailorBean options, each with a name text and an icon, and draws both in their selected
 * state when the bean is selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TailorBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class TailorAdapter extends StkProviderMultiAdapter<TailorBean> {
    public TailorAdapter() {
        super(6);
        addItemProvider(new TailorProvider());
    }

    public class TailorProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tailor;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            TailorBean item = (TailorBean) data;
            // getName is shown as the label text and getIcon is used as a drawable resource id.
            helper.setText(R.id.tvTailorScale, item.getName());
            helper.setImageResource(R.id.ivTailorIcon, item.getIcon());
            // Both views read the same isSelected flag, so they switch together; the highlight
            // moves only when callers update the beans and rebind.
            helper.getView(R.id.tvTailorScale).setSelected(item.isSelected());
            helper.getView(R.id.ivTailorIcon).setSelected(item.isSelected());
        }
    }
}
