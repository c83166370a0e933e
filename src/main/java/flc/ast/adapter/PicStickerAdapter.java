/*
 * Shows StickerBean stickers as a list of images, each loaded with Glide from the bean's sticker
 * icon.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import jian.ping.yirn.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public PicStickerAdapter() {
        super(1);
        addItemProvider(new PicStickerProvider());
    }

    public class PicStickerProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            StickerBean item = (StickerBean) data;
            ImageView imageView = helper.getView(R.id.ivPicStickerShowImage);
            // Glide loads the icon asynchronously into the cell's ImageView. The value from
            // getStickerIcon is passed to load as is, so it must be a source Glide accepts.
            Glide.with(getContext()).load(item.getStickerIcon()).into(imageView);
        }
    }
}
