/*
 * Lists FilterBean filters with a preview icon and name, and highlights each item whose bean is
 * marked selected.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FilterBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PicFilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public PicFilterAdapter() {
        super(1);
        addItemProvider(new PicFilterProvider());
    }

    public class PicFilterProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            FilterBean item = (FilterBean) data;
            // getFilterIcon is used as a drawable resource id and getFilterName as the display
            // text.
            helper.setImageResource(R.id.ivPicFilterShowImage, item.getFilterIcon());
            helper.setText(R.id.tvPicFilterName, item.getFilterName());
            // Selection is read only from the bean, so a caller changes isSelected on the beans
            // and rebinds. setGone hides the selector image on unselected items.
            helper.getView(R.id.tvPicFilterName).setSelected(item.isSelected());
            helper.setGone(R.id.ivPicFilterSelector, !item.isSelected());
        }
    }
}
