/*
 * Holds a sticker's bitmap and where it sits on screen. The constructor prepares the stroke,
 * delete and rotate paints and icons, and setBitmap must then run to size the bitmap, centre it in
 * the parent view and build the matrix, a padded border and two 60-pixel handle squares at its
 * corners. The icon bitmaps are static, so each construction replaces them for every instance.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import jian.ping.yirn.R;

public class StickerItem {
    public RectF bounds;
    public RectF paddedBounds;
    public RectF rotateBounds;
    public RectF rotateBoundsCopy;
    public RectF deleteBounds;
    public RectF deleteBoundsCopy;
    public Paint deletePaint;
    public Paint strokePaint;
    public float rotation = 0;
    public float initialWidth;
    public static Bitmap deleteIcon;
    public static Bitmap rotateIcon;
    public Paint rotatePaint;

    public boolean ready = false;


    public Rect srcRect;
    public Rect dstRect;
    public Matrix matrix;

    public float minSize;

    public Bitmap bitmap;


    public StickerItem(Context context,@ColorInt int strokeColor, @Nullable Bitmap deleteIcon, @Nullable Bitmap rotateIcon,
                       float minSize) {

        //边框，旋转按钮
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(4);

        deletePaint = new Paint();
        deletePaint.setColor(Color.RED);
        deletePaint.setAlpha(120);

        rotatePaint = new Paint();
        rotatePaint.setColor(Color.GREEN);
        rotatePaint.setAlpha(120);

        // A null icon falls back to decoding the bundled drawable.
        StickerItem.deleteIcon = deleteIcon;
        if (StickerItem.deleteIcon == null) {
            StickerItem.deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_delete);
        }

        StickerItem.rotateIcon = rotateIcon;

        if (StickerItem.rotateIcon == null) {
            StickerItem.rotateIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker_rotate);
        }
        this.minSize = minSize;
    }

    public void setBitmap(Bitmap bitmap, View parentView) {
        this.bitmap = bitmap;
        // Width is capped at half the parent width, and height follows the aspect ratio using
        // integer division; for example, an 800x600 bitmap in a 1080x1920 view gives 540 by 405. A
        // bitmap width of zero throws ArithmeticException.
        int destWidth = Math.min(bitmap.getWidth(), parentView.getWidth() >> 1);
        int destHeight = destWidth * bitmap.getHeight() / bitmap.getWidth();

        // Centres the box: in that example left = 540 - 270 = 270 and top = 960 - 202 = 758, so
        // bounds span 270,758 to 810,1163.
        int left = (parentView.getWidth() >> 1) - (destWidth >> 1);
        int top = (parentView.getHeight() >> 1) - (destHeight >> 1);
        this.bounds = new RectF(left, top, left + destWidth, top + destHeight);
        this.matrix = new Matrix();
        // Translates first and then scales about the new top-left corner, so the bitmap shrinks by
        // 0.675 in the example while that corner stays in place.
        this.matrix.postTranslate(bounds.left, bounds.top);
        this.matrix.postScale((float) destWidth / (float) bitmap.getWidth(),
                (float) destHeight / (float) bitmap.getHeight(), bounds.left, bounds.top);
        this.initialWidth = bounds.width();
        this.ready = true;
        this.paddedBounds = new RectF(bounds);
        // Needs the copy made just above; in the example the padded box becomes 245,733 to
        // 835,1188.
        expandBorder();

        // The delete handle is a 60-pixel square centred on the padded top-left corner, and the
        // rotate handle below sits on the bottom-right corner.
        this.deleteBounds = new RectF(paddedBounds.left - 30, paddedBounds.top - 30
                , paddedBounds.left + 30, paddedBounds.top + 30);


        this.rotateBounds = new RectF(paddedBounds.right - 30, paddedBounds.bottom - 30, paddedBounds.right + 30, paddedBounds.bottom + 30);
        this.rotateBoundsCopy = new RectF(rotateBounds);
        this.deleteBoundsCopy = new RectF(deleteBounds);


        this.rotation = 0;
    }

    /**
     * Grows paddedBounds in place by 25 on every side, so each extra call widens it again.
     */
    public final void expandBorder() {
        paddedBounds.left -= 25;
        paddedBounds.right += 25;
        paddedBounds.top -= 25;
        paddedBounds.bottom += 25;
    }
}
