/*
 * Keeps the stickers in an insertion-ordered map from increasing ids to StickerItems, and onDraw
 * paints them in that order: first each bitmap through its matrix, then, on a canvas turned by the
 * item's rotation, its border and two handle icons. Touch handling is a small state machine.
 * ACTION_DOWN picks the topmost sticker under the finger and a mode, each ACTION_MOVE applies the
 * change since the previous event, and any other action returns to idle. An item's matrix, bounds
 * rects and rotation must change together. bounds and the handle rects stay unturned around the
 * sticker's centre, while the turn lives in the matrix and in rotation.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Stickers over a picture: a drag moves the touched sticker, its top-left handle deletes it and its
 * bottom-right handle turns and scales it about its centre.
 */
public class StickerView extends View {
    private static final int MODE_IDLE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE = 2;
    private static final int MODE_DELETE = 3;

    /**
     * Iteration order is insertion order, and it serves both as the paint order and as the
     * hit-test order, so later stickers sit on top.
     */
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    /**
     * Only ever incremented, with pre-increment, so the first sticker gets id 1 and ids of deleted
     * stickers are not reused.
     */
    private int lastId;
    /**
     * The sticker being moved or turned. It is null whenever the current touch did not start on a
     * body or rotate handle.
     */
    private StickerItem current;
    private int mode = MODE_IDLE;
    /**
     * lastX and lastY hold the previous touch point. Each ACTION_MOVE works from them, so a step
     * applies only the change since the last event, not the change since the finger went down.
     */
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        StickerItem item = new StickerItem(getContext(), Color.WHITE, null, null, 0.15f);
        item.setBitmap(bitmap, this);
        bank.put(++lastId, item);
        invalidate();
    }

    /**
     * Returns the field itself, so changes made through it show up on the next draw.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            // The bitmap is drawn before the canvas is turned because its matrix already contains
            // the turn. save/restore keeps this sticker's rotation from carrying over to the next
            // one.
            canvas.save();
            canvas.rotate(item.rotation, item.paddedBounds.centerX(), item.paddedBounds.centerY());
            canvas.drawRect(item.paddedBounds, item.strokePaint);
            // With a null source rect the whole icon is scaled into the handle's rect.
            canvas.drawBitmap(StickerItem.deleteIcon, null, item.deleteBounds, null);
            canvas.drawBitmap(StickerItem.rotateIcon, null, item.rotateBounds, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The last sticker drawn is on top, so the last one hit wins.
                Integer hitId = null;
                int hitMode = MODE_IDLE;
                for (Integer id : bank.keySet()) {
                    StickerItem item = bank.get(id);
                    // Undoing the sticker's turn lets the plain axis-aligned contains() tests
                    // below work on turned stickers.
                    float[] p = unrotate(item, x, y);
                    // Delete is checked before rotate, and both before the body, so a handle that
                    // overlaps the border wins over the body.
                    int itemMode = item.deleteBounds.contains(p[0], p[1]) ? MODE_DELETE
                            : item.rotateBounds.contains(p[0], p[1]) ? MODE_ROTATE
                            : item.paddedBounds.contains(p[0], p[1]) ? MODE_MOVE : MODE_IDLE;
                    if (itemMode != MODE_IDLE) {
                        hitId = id;
                        hitMode = itemMode;
                    }
                }
                // A delete acts at once on ACTION_DOWN. current is left null, so the moves that
                // follow do nothing.
                if (hitMode == MODE_DELETE) {
                    bank.remove(hitId);
                    invalidate();
                }
                current = hitMode == MODE_MOVE || hitMode == MODE_ROTATE ? bank.get(hitId) : null;
                mode = hitMode;
                lastX = x;
                lastY = y;
                // Returning false when nothing was hit means this view receives no more events
                // from that gesture.
                return hitId != null;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (mode == MODE_MOVE) {
                    move(current, x - lastX, y - lastY);
                } else {
                    rotateAndScale(current, lastX, lastY, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Covers ACTION_UP, ACTION_CANCEL and extra-pointer actions alike, so a second
                // finger also ends the drag.
                current = null;
                mode = MODE_IDLE;
                return true;
        }
    }

    /** The touch point in the sticker's unturned frame, where its bounds and handles are kept. */
    private static float[] unrotate(StickerItem item, float x, float y) {
        float[] p = {x, y};
        Matrix m = new Matrix();
        // Example: on a sticker turned 90° about (100, 100), a touch at (100, 150) is tested as
        // (150, 100).
        m.setRotate(-item.rotation, item.bounds.centerX(), item.bounds.centerY());
        m.mapPoints(p);
        return p;
    }

    /**
     * The matrix and all four rects shift by the same delta, which keeps the drawn bitmap and the
     * hit areas together. rotation is untouched because a shift does not change the angle.
     */
    private static void move(StickerItem item, float dx, float dy) {
        item.matrix.postTranslate(dx, dy);
        item.bounds.offset(dx, dy);
        item.paddedBounds.offset(dx, dy);
        item.deleteBounds.offset(dx, dy);
        item.rotateBounds.offset(dx, dy);
    }

    /** Turns and scales the sticker about its centre as the rotate handle goes from (x0, y0) to (x1, y1). */
    private static void rotateAndScale(StickerItem item, float x0, float y0, float x1, float y1) {
        float cx = item.bounds.centerX();
        float cy = item.bounds.centerY();
        float xa = x0 - cx, ya = y0 - cy, xb = x1 - cx, yb = y1 - cy;
        float scale = (float) (Math.hypot(xb, yb) / Math.hypot(xa, ya));
        // A step that would make the width smaller than initialWidth × minSize is dropped whole,
        // turn included. onTouchEvent still updates lastX and lastY, so the next step is measured
        // from the new point.
        if (item.bounds.width() * scale < item.initialWidth * item.minSize) {
            return;
        }
        // The atan2 difference can jump near ±360° when the finger crosses the negative x axis.
        // Matrix and canvas rotation treat such angles the same as the small turn they stand for,
        // so the result still looks right even though rotation itself can grow past 360.
        float angle = (float) Math.toDegrees(Math.atan2(yb, xb) - Math.atan2(ya, xa));
        // Scale and rotation are both applied about the centre, so the centre stays where it is.
        item.matrix.postScale(scale, scale, cx, cy);
        item.matrix.postRotate(angle, cx, cy);
        item.rotation += angle;
        float halfW = item.bounds.width() * scale / 2;
        float halfH = item.bounds.height() * scale / 2;
        // bounds is resized about the same centre but stays unturned, which matches what
        // unrotate() expects when it tests touches.
        item.bounds.set(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
        item.paddedBounds.set(item.bounds);
        item.expandBorder();
        // offsetTo moves the handles without resizing them. The delete handle's top-left goes 30
        // px left of and above the padded top-left corner, and the rotate handle's top-left goes
        // 30 px left of and above the padded bottom-right corner.
        item.deleteBounds.offsetTo(item.paddedBounds.left - 30, item.paddedBounds.top - 30);
        item.rotateBounds.offsetTo(item.paddedBounds.right - 30, item.paddedBounds.bottom - 30);
    }
}
