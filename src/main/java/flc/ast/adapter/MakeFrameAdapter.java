/*
 * Lists FrameBean frames with an icon, a numbered label and a selection mark, reusing the filter
 * item layout.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FrameBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MakeFrameAdapter extends StkProviderMultiAdapter<FrameBean> {
    public MakeFrameAdapter() {
        super(1);
        addItemProvider(new MakeFrameProvider());
    }

    public class MakeFrameProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FrameBean item = (FrameBean) data;
            helper.setImageResource(R.id.ivPicFilterShowImage, item.getIcon());
            // Labels are 1-based: binding position 0 is formatted into frame_name with 1, and
            // position 4 with 5. The number comes from the position, not the bean, so it follows
            // the list order.
            int i = helper.getBindingAdapterPosition() + 1;
            helper.setText(R.id.tvPicFilterName, getContext().getResources().getString(R.string.frame_name, i));
            // The bean's selected flag drives both the label's selected state and whether the
            // selector image is shown.
            helper.getView(R.id.tvPicFilterName).setSelected(item.isSelected());
            helper.setGone(R.id.ivPicFilterSelector, !item.isSelected());
        }
    }
}
