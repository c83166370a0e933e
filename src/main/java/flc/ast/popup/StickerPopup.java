/*
 * Shows a bottom sheet with a horizontal list of nine sticker images plus shoot and camera-flip
 * buttons, reusing the same layout binding as the filter popup. onCreate wires the buttons,
 * creates the adapter, loads the sticker drawables and then handles item taps by decoding the
 * chosen drawable into a Bitmap for the optional StickerListener. Unlike the filter list, no
 * selection state is kept, so every tap is reported on its own.
 */
package flc.ast.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.adapter.PicStickerAdapter;
import flc.ast.bean.StickerBean;
import flc.ast.databinding.PopupFilterCameraStyleBinding;

import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

public class StickerPopup extends BottomPopupView {

    public StickerListener listener;

    public List<StickerBean> stickers;

    public PicStickerAdapter stickerAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        PopupFilterCameraStyleBinding binding = PopupFilterCameraStyleBinding.bind(getPopupImplView());
        binding.ivShoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup here also leads to the listener's onDismiss callback, in
                // addition to onRecord.
                dismiss();
                if (listener != null) {
                    listener.onRecord();
                }
            }
        });

        binding.ivReversal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onReversal();
                }
            }
        });
        binding.rvFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new PicStickerAdapter();
        binding.rvFilter.setAdapter(stickerAdapter);

        getStickerData();
        stickerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The drawable is decoded on every tap, so repeated taps on the same sticker
                // produce separate Bitmap objects; BitmapFactory returns null when the resource
                // cannot be decoded, such as an XML vector drawable, and that null is passed on
                // unchanged.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).getStickerIcon());
                if (listener!=null){
                    listener.onStickerSelect(stickerAdapter.getItem(position).getStickerIcon(),bitmap);
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        // The listener is told before the base class finishes its own dismissal.
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss();
    }

    public StickerPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * 初始化贴图数据
     */
    private void getStickerData() {
        // The list is replaced on each call rather than cleared; it stores drawable resource ids,
        // and their order sets the adapter positions used by the tap handler.
        stickers = new ArrayList<>();
        stickers.add(new StickerBean(R.drawable.sticker_1));
        stickers.add(new StickerBean(R.drawable.sticker_2));
        stickers.add(new StickerBean(R.drawable.sticker_3));
        stickers.add(new StickerBean(R.drawable.sticker_4));
        stickers.add(new StickerBean(R.drawable.sticker_5));
        stickers.add(new StickerBean(R.drawable.sticker_6));
        stickers.add(new StickerBean(R.drawable.sticker_7));
        stickers.add(new StickerBean(R.drawable.sticker_8));
        stickers.add(new StickerBean(R.drawable.sticker_9));
        stickerAdapter.setList(stickers);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_filter_camera_style;
    }


    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    /**
     * 当前popup窗口的监听
     */
    public interface StickerListener {

        void onDismiss();

        void onRecord();

        void onStickerSelect(int iconId,Bitmap bitmap);

        void onReversal();
    }
}
