/*
 * Drives the crop, text and brush editors under Robolectric with native graphics. Each test writes
 * a source picture, simulates taps and drags, saves, and then checks pixels of the copy added to
 * the album. Each screen reads its input path from a static field, which must be set before the
 * activity is built. shown waits until the picture is laid out and returns its rectangle on
 * screen, so drags and expected spots are computed as fractions of it. save and notSaved cover the
 * two outcomes of a confirm tap.
 */
package flc.ast;

import static flc.ast.TestSupport.idleUntil;
import static flc.ast.TestSupport.sameColor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import flc.ast.activity.PicCropActivity;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.PicPaintBrushActivity;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import jian.ping.yirn.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTextBrushTest {
    /**
     * Reset in setUp before each test; save reads the last path it recorded as the new picture.
     */
    private TestSupport.Album album;

    @Before
    public void setUp() {
        album = TestSupport.album();
        // utilcodex sets itself up on first use; the app's provider does that on the main thread, here the test does.
        com.blankj.utilcode.util.Utils.getApp();
    }

    private String source(int w, int h) throws Exception {
        // Always the same file name in the cache dir, so each call overwrites the previous source.
        return TestSupport.writePicture(new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "src.png"),
                w, h, Color.GRAY, Color.BLUE);
    }

    /** Waits for the picture to be shown and returns where it is, in the views' coordinates. */
    private static RectF shown(ImageViewTouch image) {
        // Both conditions are needed, because the drawable can be set before layout gives it a
        // non-empty place.
        idleUntil(() -> image.getDrawable() != null && !image.getBitmapRect().isEmpty());
        return new RectF(image.getBitmapRect());
    }

    private static void click(RecyclerView list, int position) {
        // The item must already be laid out, or findViewHolderForAdapterPosition returns null and
        // the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // One down event, ten evenly spaced moves and one up, each 1 ms apart. For example, from x
        // 100 to 200 the moves land at 110, 120, up to 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Saves, checks the screen closed with the success toast, and returns the album copy. */
    private Bitmap save(BaseAc<?> ac, int confirmId) {
        ac.findViewById(confirmId).performClick();
        // Saving finishes asynchronously, so the toast and album are read only once the screen is
        // finishing.
        idleUntil(ac::isFinishing);
        assertEquals(ac.getString(R.string.save_success_text_edit_tips), TestSupport.latestToast());
        return BitmapFactory.decodeFile(album.paths.get(album.paths.size() - 1));
    }

    /** Confirming without a loaded picture tells so, and nothing is saved. */
    private static void notSaved(BaseAc<?> ac, int confirmId) {
        TestSupport.notLoadedReported();
        ac.findViewById(confirmId).performClick();
        // Waits for any toast, then requires it to be the not-loaded message, with no dialog open
        // and the screen still open.
        idleUntil(() -> TestSupport.latestToast() != null);
        assertEquals(ac.getString(R.string.pic_not_loaded), TestSupport.latestToast());
        assertFalse(TestSupport.dialogShowing());
        assertFalse(ac.isFinishing());
    }

    @Test
    public void unreadablePictureIsReportedAndNothingIsSaved() throws Exception {
        String bad = TestSupport.unreadablePicture();
        PicCropActivity.picTailorPath = bad;
        PicFontActivity.picTextPath = bad;
        PicPaintBrushActivity.paintBrushPath = bad;
        // All three paths are set before any screen is built, and each screen's confirm tap must
        // leave the album empty.
        notSaved(Robolectric.buildActivity(PicCropActivity.class).setup().get(), R.id.ivTailorConfirm);
        notSaved(Robolectric.buildActivity(PicFontActivity.class).setup().get(), R.id.ivPicTextConfirm);
        notSaved(Robolectric.buildActivity(PicPaintBrushActivity.class).setup().get(), R.id.ivPicPaintBrushConfirm);
        assertTrue(album.paths.isEmpty());
    }

    /** Colour at a fraction of the picture's width and height. */
    private static int at(Bitmap bmp, float fx, float fy) {
        // The int cast truncates: on a 300-pixel-wide picture, 0.75 gives x 225.
        return bmp.getPixel((int) (fx * bmp.getWidth()), (int) (fy * bmp.getHeight()));
    }

    @Test
    public void cropKeepsTheChosenRatioFromTheFramedPart() throws Exception {
        PicCropActivity.picTailorPath = source(400, 200);
        PicCropActivity ac = Robolectric.buildActivity(PicCropActivity.class).setup().visible().get();
        RectF shown = shown(ac.mDataBinding.image);
        // Position 2 in the ratio list yields a square, which starts centred horizontally on the
        // picture within 1 px.
        click(ac.mDataBinding.tailorList, 2);
        RectF crop = ac.mDataBinding.cropView.getCropRect();
        assertEquals(crop.width(), crop.height(), 1);
        assertEquals(shown.centerX(), crop.centerX(), 1);
        // Dragged past the left edge, the square stops at the picture's left side.
        drag(ac.mDataBinding.cropView, crop.centerX(), crop.centerY(), crop.centerX() - 500, crop.centerY());
        // A drag of 500 px left is clamped, so the square's left edge ends within half a pixel of
        // the picture's left.
        assertEquals(shown.left, ac.mDataBinding.cropView.getCropRect().left, 0.5);

        Bitmap saved = save(ac, R.id.ivTailorConfirm);
        // The saved crop must also be square, within 2 px, and its colours come from the framed
        // part of the source.
        assertEquals(saved.getWidth(), saved.getHeight(), 2);
        assertTrue(sameColor(Color.BLUE, at(saved, 0.2f, 0.2f), 8));
        assertTrue(sameColor(Color.BLUE, at(saved, 0.8f, 0.2f), 8));
        assertTrue(sameColor(Color.GRAY, at(saved, 0.5f, 0.8f), 8));
    }

    @Test
    public void typedTextInTheChosenColourIsSavedWhereShown() throws Exception {
        PicFontActivity.picTextPath = source(300, 300);
        // Typed, then deleted: the overlay hides and the saved picture has no text.
        PicFontActivity deleted = Robolectric.buildActivity(PicFontActivity.class).setup().visible().get();
        shown(deleted.mDataBinding.ivPicTextImg);
        deleted.mDataBinding.etPicText.setText("HH");
        // Typing shows the overlay, and swatch 3 colours it #F72323. Waiting for a width makes
        // sure it is laid out before the delete or the drag.
        assertEquals(View.VISIBLE, deleted.mDataBinding.tvPicText.getVisibility());
        click(deleted.mDataBinding.rvPicTextColor, 3);
        idleUntil(() -> deleted.mDataBinding.tvPicText.getWidth() > 0);
        deleted.mDataBinding.etPicText.setText("");
        assertEquals(View.GONE, deleted.mDataBinding.tvPicText.getVisibility());
        // Saving closes this screen, so a second one is built for the dragged case.
        assertFalse(has(save(deleted, R.id.ivPicTextConfirm), 0.5f, 0.5f, Color.parseColor("#F72323")));

        PicFontActivity ac = Robolectric.buildActivity(PicFontActivity.class).setup().visible().get();
        RectF shown = shown(ac.mDataBinding.ivPicTextImg);
        ac.mDataBinding.etPicText.setText("HH");
        click(ac.mDataBinding.rvPicTextColor, 3);
        idleUntil(() -> ac.mDataBinding.tvPicText.getWidth() > 0);
        // Moved from the middle to three quarters across and down the picture.
        float x = ac.mDataBinding.tvPicText.textX, y = ac.mDataBinding.tvPicText.textY;
        drag(ac.mDataBinding.tvPicText, x, y, shown.left + shown.width() * 0.75f, shown.top + shown.height() * 0.75f);

        Bitmap saved = save(ac, R.id.ivPicTextConfirm);
        assertTrue(has(saved, 0.75f, 0.75f, Color.parseColor("#F72323")));
        assertFalse(has(saved, 0.5f, 0.5f, Color.parseColor("#F72323")));
    }

    /** Whether the colour is within 20 pixels of that point. */
    private static boolean has(Bitmap bmp, float fx, float fy, int color) {
        // Scans a 41 by 41 square around the point, 20 px each side, and returns at the first
        // close match. The point must lie at least 20 px inside every edge, or getPixel throws.
        int cx = (int) (fx * bmp.getWidth()), cy = (int) (fy * bmp.getHeight());
        for (int x = cx - 20; x <= cx + 20; x++) {
            for (int y = cy - 20; y <= cy + 20; y++) {
                if (sameColor(color, bmp.getPixel(x, y), 30)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void strokeIsSavedAndErasedStrokeIsNot() throws Exception {
        PicPaintBrushActivity.paintBrushPath = source(300, 300);
        PicPaintBrushActivity ac = Robolectric.buildActivity(PicPaintBrushActivity.class).setup().visible().get();
        RectF s = shown(ac.mDataBinding.ivPicPaintBrushImg);
        // Swatch 3 is #F72323. Two horizontal strokes follow, at 60% and 80% of the height, each
        // from 60% to 90% of the width.
        click(ac.mDataBinding.rvPicPaintBrushColor, 3);
        View brush = ac.mDataBinding.brushView;
        drag(brush, s.left + s.width() * 0.6f, s.top + s.height() * 0.6f, s.left + s.width() * 0.9f, s.top + s.height() * 0.6f);
        drag(brush, s.left + s.width() * 0.6f, s.top + s.height() * 0.8f, s.left + s.width() * 0.9f, s.top + s.height() * 0.8f);
        // The eraser, widened by progress 30, runs over the lower stroke from 55% to 95%, past
        // both of its ends. The saved picture must keep the upper stroke red and show the source
        // gray where the lower one was.
        ac.mDataBinding.tvEraser.performClick();
        ac.mDataBinding.sbPicPaintBrushWidth.setProgress(30);
        drag(brush, s.left + s.width() * 0.55f, s.top + s.height() * 0.8f, s.left + s.width() * 0.95f, s.top + s.height() * 0.8f);

        Bitmap saved = save(ac, R.id.ivPicPaintBrushConfirm);
        assertTrue(sameColor(Color.parseColor("#F72323"), at(saved, 0.75f, 0.6f), 30));
        assertTrue(sameColor(Color.GRAY, at(saved, 0.75f, 0.8f), 8));
    }
}
