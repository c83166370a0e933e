/*
 * Drives the picture picker into the sticker editor and the puzzle editor under Robolectric, then
 * checks the saved JPEG pixel by pixel. open writes one coloured picture per COLORS entry into the
 * test album, sets the picker's static type, clicks rows as a user would and builds the activity
 * the picker started. Each test then edits, and save clicks confirm, waits for both screens to
 * finish and decodes the last file by name in createAlbum. save reads the picker field that open
 * sets, so each save must follow an open. Colours are compared through TestSupport.sameColor.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import app.sticker.StickerItem;
import app.sticker.StickerView;
import jian.ping.yirn.R;

/**
 * Native graphics mode makes Robolectric really draw into bitmaps, and the pixel checks of the
 * saved pictures depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPuzzleTest {
    /**
     * Picture i is written with COLORS[i], so a probed pixel shows which picture lies there; with
     * four entries, open can write at most four pictures.
     */
    private static final int[] COLORS = {Color.rgb(30, 60, 200), Color.rgb(220, 40, 40), Color.rgb(40, 190, 60), Color.rgb(230, 200, 30)};
    /**
     * open refills its paths with the written pictures; save checks that saving adds exactly one
     * path.
     */
    private final TestSupport.Album album = TestSupport.album();
    /**
     * Set by open and read by save, which asserts that the picker finishes along with the editor.
     */
    private SelectPicActivity picker;

    @Test
    public void stickersAreSavedWhereTheyStandAndDeletedOnesAreNot() throws Exception {
        // Type 3 opens the sticker editor; with picks 0, open still clicks the first picture once.
        PicStickerActivity ac = (PicStickerActivity) open(3, 1, 0);
        // Stickers are placed over the image, so the test waits until the image is loaded.
        idleUntil(() -> ac.mDataBinding.imageView.getDrawable() != null);
        StickerView stickers = ac.mDataBinding.stickerView;
        RecyclerView list = ac.mDataBinding.stickerList;
        // Each click on the sticker list adds a sticker to the bank; the bank ids used below, 1 to
        // 3, follow the order of these three clicks.
        click(list, 0);
        drag(stickers, center(stickers, 1), -50, -60);
        click(list, 0);
        // Its rotate handle is turned a quarter about the centre and twice as far out: twice the size.
        RectF turn = stickers.getBank().get(2).rotateBounds;
        // (hx, hy) is the rotate handle's offset from the second sticker's centre.
        float hx = turn.centerX() - center(stickers, 2)[0], hy = turn.centerY() - center(stickers, 2)[1];
        // Moving by (-2hy - hx, 2hx - hy) leaves the finger at (-2hy, 2hx) from the centre: for an
        // offset of (40, 30) the drag is (-100, 50) and ends at (-60, 80), the offset turned a
        // quarter and doubled.
        drag(stickers, new float[]{turn.centerX(), turn.centerY()}, -2 * hy - hx, 2 * hx - hy);
        click(list, 1);
        drag(stickers, center(stickers, 3), 80, 100);
        // Points are taken in view coordinates while all three stickers are still in the bank,
        // since the third is deleted next and the check needs where it stood; the second is probed
        // 51 px right of its centre.
        float[] places = {center(stickers, 1)[0], center(stickers, 1)[1], center(stickers, 2)[0] + 51, center(stickers, 2)[1],
                center(stickers, 3)[0], center(stickers, 3)[1]};
        RectF handle = stickers.getBank().get(3).deleteBounds;
        // A tap down and up on the delete handle removes the third sticker.
        touch(stickers, MotionEvent.ACTION_DOWN, handle.centerX(), handle.centerY());
        touch(stickers, MotionEvent.ACTION_UP, handle.centerX(), handle.centerY());
        Matrix toBitmap = new Matrix();
        // The inverted image matrix maps view points to picture pixels, so the points can be
        // probed on the saved picture.
        ac.mDataBinding.imageView.getImageViewMatrix().invert(toBitmap);
        toBitmap.mapPoints(places);

        Bitmap saved = save(ac, ac.mDataBinding.confirmButton);
        // The expected sticker colour is pixel (32, 32) of sticker_1, which both stickers from the
        // first list row are checked against.
        int sticker = BitmapFactory.decodeResource(ac.getResources(), R.drawable.sticker_1).getPixel(32, 32);
        assertColor(sticker, saved, places[0], places[1]);
        assertColor(sticker, saved, places[2], places[3]);
        // Where the deleted sticker stood, the first picture's colour must show.
        assertColor(COLORS[0], saved, places[4], places[5]);
    }

    @Test
    public void puzzlesSaveEachPictureInItsArea() throws Exception {
        // Two pictures: slanted columns; four: a two by two grid; the third style of two: two rows.
        Bitmap two = puzzle(2, -1);
        assertColor(COLORS[0], two, 0.25f, 0.5f);
        assertColor(COLORS[1], two, 0.75f, 0.5f);
        assertColor(COLORS[1], two, 0.8f, 0.1f);
        Bitmap four = puzzle(4, -1);
        for (int i = 0; i < 4; i++) {
            // Piece i sits in column i % 2 and row i / 2: i = 3 gives the point (0.75, 0.75), the
            // centre of the lower right quarter.
            assertColor(COLORS[i], four, 0.25f + i % 2 * 0.5f, 0.25f + i / 2 * 0.5f);
        }
        assertColor(COLORS[0], four, 0.25f, 0.004f); // the touched piece's frame is not saved
        Bitmap rows = puzzle(2, 2);
        assertColor(COLORS[0], rows, 0.8f, 0.1f);
        assertColor(COLORS[1], rows, 0.25f, 0.75f);
    }

    private Bitmap puzzle(int count, int style) throws Exception {
        // Type 4 opens the puzzle editor with count of the four written pictures picked.
        PicPuzzleActivity ac = (PicPuzzleActivity) open(4, 4, count);
        // Waits for the latest dialog to close, then runs what is still queued on the main looper
        // before the style list and puzzle view are used.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // A negative style keeps the editor's default layout.
        if (style >= 0) {
            click(ac.mDataBinding.styleList, style);
        }
        // A press at (20, 20) touches the top left piece, whose frame must not appear in the saved
        // picture.
        touch(ac.mDataBinding.puzzleView, MotionEvent.ACTION_DOWN, 20, 20);
        Bitmap saved = save(ac, ac.mDataBinding.confirmButton);
        // Saved puzzles are square; scaling to 1000 x 1000 lets callers probe with fractions of
        // the side.
        assertEquals(saved.getWidth(), saved.getHeight());
        return Bitmap.createScaledBitmap(saved, 1000, 1000, true);
    }

    /** Puts pictures in the album, starts the picker for type, picks as it would and starts the editor it opens. */
    private Activity open(int type, int pictures, int picks) throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // as the app's file provider does at start, on the main thread
        // puzzlesSaveEachPictureInItsArea opens three times in one test, so the album is emptied
        // first; the files in0.png and onward are rewritten each time.
        album.paths.clear();
        for (int i = 0; i < pictures; i++) {
            album.paths.add(TestSupport.writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "in" + i + ".png"), 200, 300, COLORS[i], COLORS[i]));
        }
        // The type is a static field, set before the picker is built so the new picker sees it.
        SelectPicActivity.selectPicType = type;
        picker = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        // At least one row is clicked even when picks is 0, as the sticker test needs one picture.
        for (int i = 0; i < Math.max(picks, 1); i++) {
            click(picker.mDataBinding.picList, i);
        }
        // Only type 4 takes a confirm click to start its editor; for type 3 the row click alone
        // starts it.
        if (type == 4) {
            picker.mDataBinding.confirmText.performClick();
        }
        // The editor class is read from the picker's next started intent, and that activity is
        // built and set up.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(shadowOf(picker).getNextStartedActivity().getComponent().getClassName()))
                .setup().get();
    }

    /** Confirms, checks the screen and the picker close with the toast, and returns the JPEG it saved (the album got a copy). */
    private Bitmap save(Activity ac, View confirm) {
        // The album size is taken before the click so exactly one new entry can be checked.
        int albumSize = album.paths.size();
        confirm.performClick();
        // The checks below run once the editor is finishing.
        idleUntil(ac::isFinishing);
        assertTrue(picker.isFinishing());
        assertEquals("Saved to your creations", TestSupport.latestToast());
        assertEquals(albumSize + 1, album.paths.size());
        // The saved JPEG is taken as the last file by name in createAlbum under the external-first
        // files path.
        File[] files = new File(PathUtils.getFilesPathExternalFirst() + "/createAlbum").listFiles();
        Arrays.sort(files);
        return BitmapFactory.decodeFile(files[files.length - 1].getPath());
    }

    private static void assertColor(int expected, Bitmap bitmap, float x, float y) {
        // Points with both coordinates below 1 are fractions of the bitmap size, others are
        // pixels: (0.25, 0.5) on a 1000 px square probes (250, 500), so a pixel point needs x or y
        // of at least 1.
        if (x < 1 && y < 1) {
            x *= bitmap.getWidth();
            y *= bitmap.getHeight();
        }
        int actual = bitmap.getPixel((int) x, (int) y);
        assertTrue(Integer.toHexString(actual) + " at " + x + "," + y, TestSupport.sameColor(expected, actual, 40));
    }

    private static void click(RecyclerView list, int position) {
        // Idles until the row at position has a view holder, since rows exist only after the list
        // has laid them out.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static float[] center(StickerView view, int id) {
        // Bank ids are the ones the sticker list clicks gave, starting at 1.
        StickerItem item = view.getBank().get(id);
        return new float[]{item.bounds.centerX(), item.bounds.centerY()};
    }

    private static void drag(StickerView view, float[] from, float dx, float dy) {
        // The move is a single step, straight from start to end.
        touch(view, MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(view, MotionEvent.ACTION_MOVE, from[0] + dx, from[1] + dy);
        touch(view, MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the event goes through dispatchTouchEvent as a
        // real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
