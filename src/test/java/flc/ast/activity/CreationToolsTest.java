/*
 * Runs the picture editors end to end. Each test puts a 100 by 100 picture in the fake album,
 * picks it in SelectPicActivity for a given type, and starts the editor from the intent the picker
 * sends. It then edits, saves and reads back the album's newest file to check its pixels. A save
 * is detected by the editor finishing and by its toast, and the filter tests also count the files
 * under createAlbum. Steps that need a drawable or a bound row wait through idleUntil, which lets
 * background threads run while the main looper is drained.
 */
package flc.ast.activity;

import static flc.ast.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.TestSupport;
import flc.ast.databinding.ItemRvColorStyleBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import jian.ping.yirn.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationToolsTest {
    /**
     * The picture's main colour and the colour of its top-left quarter.
     */
    private static final int MAIN = 0xFF3366CC, CORNER = 0xFFCC9933;
    /**
     * setUp registers a new album for each test.
     */
    private TestSupport.Album album;
    private String pic;

    @Before
    public void setUp() throws Exception {
        album = TestSupport.album();
        com.blankj.utilcode.util.Utils.getApp(); // utilcodex sets up on the main thread, as at the app's start
        // The picture is 100 by 100 in MAIN, with its top-left 50 by 50 in CORNER.
        pic = TestSupport.writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"), 100, 100, MAIN, CORNER);
    }

    /**
     * Reads a pixel at fractions of the size. at(b, .75f, .75f) on a 100 by 100 picture reads (75,
     * 75), inside the MAIN area; .25f reads (25, 25), in the CORNER quarter.
     */
    private static int at(Bitmap b, float x, float y) {
        return b.getPixel((int) (b.getWidth() * x), (int) (b.getHeight() * y));
    }

    /**
     * Idles until the row at that position has been bound, rather than forcing a layout.
     */
    private static void clickItem(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for the save to close the screen and returns the album's newest picture. */
    private Bitmap saved(Activity activity, int toast) {
        idleUntil(activity::isFinishing);
        assertEquals(activity.getString(toast), TestSupport.latestToast());
        // The newest album path is the one this save inserted.
        return BitmapFactory.decodeFile(album.paths.get(album.paths.size() - 1));
    }

    private static int createdCount() {
        String[] names = new File(PathUtils.getFilesPathExternalFirst() + "/createAlbum").list();
        // A missing folder gives null from list, which counts as 0.
        return names == null ? 0 : names.length;
    }

    /** Puts the picture in the album, picks it in the picker for the type and starts the editor it opens. */
    private <T extends Activity> T open(int type, Class<T> editor) {
        // Each call adds the path again. indexOf returns its first index, which holds the same
        // file.
        album.paths.add(pic);
        SelectPicActivity.selectPicType = type;
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class).setup().visible().get();
        clickItem(picker.mDataBinding.picList, album.paths.indexOf(pic));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        // The editor is built with the picker's own intent, so it receives whatever extras the
        // picker put in.
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    private Bitmap filtered(int position) throws Exception {
        PicFilterActivity a = open(2, PicFilterActivity.class);
        // Waits for the first load and keeps that drawable, so the second wait can see the filter
        // replace it.
        idleUntil(() -> a.mDataBinding.image.getDrawable() != null);
        Object loaded = a.mDataBinding.image.getDrawable();
        clickItem(a.mDataBinding.filterList, position);
        idleUntil(() -> a.mDataBinding.image.getDrawable() != loaded);
        int jpegs = createdCount();
        a.mDataBinding.confirmImage.performClick();
        Bitmap b = saved(a, R.string.save_success_text_create_tips);
        // One save adds exactly one file.
        assertEquals(jpegs + 1, createdCount());
        return b;
    }

    @Test
    public void filtersChangeThePictureEachInItsOwnWay() throws Exception {
        // Three separate editor runs, one for each filter position; the album grows by one each
        // time.
        Bitmap none = filtered(0), crossProcess = filtered(1), blackAndWhite = filtered(2);
        assertTrue(TestSupport.sameColor(MAIN, at(none, .75f, .75f), 2));
        assertTrue(TestSupport.sameColor(CORNER, at(none, .25f, .25f), 2));
        assertFalse(TestSupport.sameColor(MAIN, at(crossProcess, .75f, .75f), 10));
        // Green is taken as the grey level, and red and blue must lie within 4 of it.
        int grey = Color.green(at(blackAndWhite, .75f, .75f));
        assertTrue(TestSupport.sameColor(Color.rgb(grey, grey, grey), at(blackAndWhite, .75f, .75f), 4));
    }

    @Test
    public void filterNeedsALoadedPictureAndAPickedFilter() throws Exception {
        // The static path points at a file no decoder reads, so the editor reports that it did not
        // load.
        PicFilterActivity.picFilterPath = TestSupport.unreadablePicture();
        PicFilterActivity bad = Robolectric.buildActivity(PicFilterActivity.class).setup().get();
        TestSupport.notLoadedReported();
        // Picking a filter on an unloaded picture gives the same toast and opens no dialog.
        clickItem(bad.mDataBinding.filterList, 1);
        idleUntil(() -> TestSupport.latestToast() != null);
        assertEquals(bad.getString(R.string.pic_not_loaded), TestSupport.latestToast());
        assertFalse(TestSupport.dialogShowing());

        PicFilterActivity a = open(2, PicFilterActivity.class);
        idleUntil(() -> a.mDataBinding.image.getDrawable() != null);
        int created = createdCount();
        // With a loaded picture and no filter picked, confirm only shows a toast: nothing is saved
        // and the screen stays open.
        a.mDataBinding.confirmImage.performClick();
        assertEquals(a.getString(R.string.pic_filter_tips), TestSupport.latestToast());
        assertFalse(a.isFinishing());
        assertEquals(created, createdCount());
    }

    @Test
    public void toneChangeShowsInTheSavedPicture() throws Exception {
        PicTonalActivity a = open(5, PicTonalActivity.class);
        // Contrast starts at 100, and confirming with no change only shows the tonal tips.
        assertEquals(100, a.mDataBinding.contrastSeekBar.getProgress());
        idleUntil(() -> a.mDataBinding.imageView.getDrawable() != null);
        a.mDataBinding.confirmButton.performClick();
        assertEquals(a.getString(R.string.pic_tonal_tips), TestSupport.latestToast());
        // At brightness 150, MAIN's channels (51, 102, 204) times 1.5 give 76.5, 153 and 306.
        // These match the expected 77, 153 and 255, with blue capped at 255.
        a.mDataBinding.brightnessSeekBar.setProgressValue(150);
        a.mDataBinding.confirmButton.performClick();
        int c = at(saved(a, R.string.save_success_text_create_tips), .75f, .75f);
        assertTrue(TestSupport.sameColor(Color.rgb(77, 153, 255), c, 4));
    }

    /**
     * Opens the background editor, picks the swatch at position and sets sizeSeekBar to lightness,
     * then checks that the first swatch is black before saving.
     */
    private Bitmap background(int position, int lightness) throws Exception {
        PicBackgroundActivity a = open(7, PicBackgroundActivity.class);
        idleUntil(() -> a.mDataBinding.image.getDrawable() != null);
        clickItem(a.mDataBinding.recycleList, position);
        a.mDataBinding.sizeSeekBar.setProgress(lightness);
        ItemRvColorStyleBinding first = androidx.databinding.DataBindingUtil.getBinding(a.mDataBinding.recycleList.getChildAt(0));
        assertEquals(Color.BLACK, ((GradientDrawable) first.colorView.getBackground()).getColor().getDefaultColor());
        // Moved a second ahead so that the confirm tap lies apart from the swatch tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.mDataBinding.confirmImage.performClick();
        return saved(a, R.string.save_success_text_create_tips);
    }

    @Test
    public void chosenBackgroundColourFramesThePicture() throws Exception {
        Bitmap plain = background(5, 360), light = background(5, 180);
        // Both pictures use swatch 5, one at 360 and one at 180. The border is read at 3% and at
        // 97% from the top-left, while 70% still falls on the photo, which keeps MAIN.
        assertTrue(TestSupport.sameColor(0xFF0078FF, at(plain, .03f, .03f), 2));
        assertTrue(TestSupport.sameColor(0xFF7FF7FF, at(light, .97f, .97f), 2));
        assertTrue(TestSupport.sameColor(MAIN, at(light, .7f, .7f), 2));
    }

    /** Each opening starts at the first frame, whatever was chosen before. */
    private MakeFrameActivity frames(int type) throws Exception {
        // A leftover value of 11 stands for an earlier choice, and the editor must still start at
        // its first frame.
        MakeFrameActivity.tmpPos = 11;
        return open(type, MakeFrameActivity.class);
    }

    @Test
    public void chosenFrameLiesOverThePhoto() throws Exception {
        MakeFrameActivity a = frames(19);
        // The photo's drawable appears once loading ends.
        idleUntil(() -> a.mDataBinding.photoModel.getTfImgView().getDrawable() != null);
        clickItem(a.mDataBinding.frameList, 2);
        a.mDataBinding.saveImage.performClick();
        Bitmap b = saved(a, R.string.save_album_success);
        // At 2% from the left the frame's colour covers the photo; at 75% the photo shows through.
        assertTrue(TestSupport.sameColor(0xFFFF3000, at(b, .02f, .5f), 2));
        assertTrue(TestSupport.sameColor(MAIN, at(b, .75f, .75f), 2));
        // The length of the frame list depends on the type: 12 for 19, 8 for 16 and 10 for 20.
        assertEquals(12, a.mDataBinding.frameList.getAdapter().getItemCount());
        assertEquals(8, frames(16).mDataBinding.frameList.getAdapter().getItemCount());
        assertEquals(10, frames(20).mDataBinding.frameList.getAdapter().getItemCount());
    }
}
