/*
 * Shows camera filters through a provider-based adapter with a single provider, FilterProvider,
 * which inflates item_filter_camera. For each FilterItem it binds the icon resource and the name,
 * and copies the item's checked flag into the selected state of both views.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jian.ping.yirn.R;

import model.FilterItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Lists the camera filters as icon and name; the checked one shows a frame and a highlighted name.
 */
public class FilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public FilterAdapter() {
        super(1);
        addItemProvider(new FilterProvider());
    }

    public class FilterProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter_camera;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            // The cast means every item bound here must be a FilterItem.
            FilterItem item = (FilterItem) data;
            helper.setImageResource(R.id.ivFilterCameraIcon, item.getIcon());
            helper.setText(R.id.tvFilterCameraName, item.getName());
            // Selected is set on every bind, in both directions, so a recycled cell that was
            // checked before is cleared for an unchecked item.
            helper.getView(R.id.ivFilterCameraIcon).setSelected(item.isChecked());
            helper.getView(R.id.tvFilterCameraName).setSelected(item.isChecked());
        }
    }
}
