/*
 * Shows saved pictures through a provider-based adapter with a single provider, RecordProvider,
 * which inflates item_rv_record. It loads each ImageBean's image path into that cell's ImageView
 * with Glide.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ImageBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Shows saved pictures as thumbnails, loaded through Glide from each ImageBean's path.
 */
public class RecordAdapter extends StkProviderMultiAdapter<ImageBean> {
    public RecordAdapter() {
        addItemProvider(new RecordProvider());
    }

    public class RecordProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rv_record;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            // The cast means every item bound here must be an ImageBean.
            ImageBean item = (ImageBean) data;
            ImageView imageView = helper.getView(R.id.ivRecordImg);
            // Glide loads in the background and replaces any earlier request on the same
            // ImageView, so a recycled cell does not end up showing the previous picture.
            Glide.with(getContext()).load(item.getImgPath()).into(imageView);
        }
    }
}
