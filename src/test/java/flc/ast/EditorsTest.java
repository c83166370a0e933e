/*
 * Runs the enhance, beauty and cut editors on small written pictures under Robolectric, then
 * checks the toast, the album entry and the saved picture in the myRecord folder. start passes the
 * picture path as the "path" extra, but PicBeautyActivity reads a static field that must be set
 * before building it. click moves the fake clock one second ahead of each tap. The pixel checks
 * compare lum values, the plain average of red, green and blue.
 */
package flc.ast;

import static flc.ast.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.PathUtils;

import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.PhotoStrongActivity;
import flc.ast.activity.PicBeautyActivity;
import flc.ast.activity.PicCutActivity;
import jian.ping.yirn.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {

    /**
     * setup takes the activity through create, start and resume before it is returned.
     */
    private static <T extends BaseAc<?>> T start(Class<T> cls, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("path", path);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String pic(String name, int color, int corner) throws Exception {
        // Every picture is 160 by 235, in a base colour with a second colour in its corner.
        return writePicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 160, 235, color, corner);
    }

    private static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Waits for the editor to close after a save and returns the saved record picture. */
    private static Bitmap saved(BaseAc<?> ac, Album album) {
        // Expects the success toast and exactly one album entry. It then takes the last file, by
        // sorted name, in myRecord, which must end in .jpg.
        idleUntil(ac::isFinishing);
        assertEquals(text(R.string.save_success_text_edit_tips), latestToast());
        assertEquals(1, album.paths.size());
        File[] files = new File(PathUtils.getFilesPathExternalFirst() + "/myRecord").listFiles();
        java.util.Arrays.sort(files);
        assertTrue(files[files.length - 1].getName().endsWith(".jpg"));
        return BitmapFactory.decodeFile(files[files.length - 1].getPath());
    }

    private static int lum(int c) {
        // Example: 0xFF607080 gives (96 + 112 + 128) / 3 = 112, and 0xFF909090 gives 144.
        return (Color.red(c) + Color.green(c) + Color.blue(c)) / 3;
    }

    @Test
    public void enhanceSwitchCompareAndSave() throws Exception {
        Album album = album();
        PhotoStrongActivity ac = start(PhotoStrongActivity.class, pic("s.png", 0xFF607080, 0xFF909090));
        // Button 1 computes the effect; the test waits until the effect bitmap exists and a
        // drawable is shown.
        click(ac.mDataBinding.modifySwitch.buttons.get(1));
        idleUntil(() -> ac.mSpecialEffectBmp != null && ac.mDataBinding.retImage.getDrawable() != null);
        View contrast = ac.mDataBinding.contrastImage;
        // Holding the compare view shows a different bitmap, and releasing it shows the effect
        // bitmap again.
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleUntil(() -> ((BitmapDrawable) ac.mDataBinding.retImage.getDrawable()).getBitmap() != ac.mSpecialEffectBmp);
        contrast.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(ac.mSpecialEffectBmp, ((BitmapDrawable) ac.mDataBinding.retImage.getDrawable()).getBitmap());
        click(ac.mDataBinding.modifySwitch.buttons.get(0));
        idleUntil(() -> ((BitmapDrawable) ac.mDataBinding.retImage.getDrawable()).getBitmap() != ac.mSpecialEffectBmp);
        // Back on button 1, the same effect bitmap is shown at once, with no wait, so it is reused
        // rather than computed again.
        click(ac.mDataBinding.modifySwitch.buttons.get(1));
        assertSame(ac.mSpecialEffectBmp, ((BitmapDrawable) ac.mDataBinding.retImage.getDrawable()).getBitmap());
        click(ac.mDataBinding.confirmImage);
        Bitmap out = saved(ac, album);
        // source contrast between the corner and the rest: 144 against 112
        assertTrue(lum(out.getPixel(40, 50)) - lum(out.getPixel(120, 180)) > 100);
    }

    @Test
    public void unreadablePictureIsReportedAndLeavesNothingToEnhanceOrBeautify() throws Exception {
        // With an unreadable picture the effect fails and no effect bitmap is kept. The following
        // confirm tap gives the no-change hint and keeps the screen open.
        PhotoStrongActivity ac = start(PhotoStrongActivity.class, unreadablePicture());
        click(ac.mDataBinding.modifySwitch.buttons.get(1));
        idleUntil(() -> latestToast() != null);
        assertEquals("failed", latestToast()); // the service's own message, not the success hint
        assertNull(ac.mSpecialEffectBmp);
        click(ac.mDataBinding.confirmImage);
        assertEquals(text(R.string.no_change_hint), latestToast());
        assertFalse(ac.isFinishing());

        PicBeautyActivity.picBeautyPath = unreadablePicture();
        PicBeautyActivity beauty = Robolectric.buildActivity(PicBeautyActivity.class).setup().get();
        notLoadedReported();
        // Stopping a drag on the whiten bar with nothing loaded must give the not-loaded toast and
        // open no dialog.
        beauty.mDataBinding.whiteSeekBar.setProgress(50);
        beauty.onStopTrackingTouch(beauty.mDataBinding.whiteSeekBar);
        idleUntil(() -> latestToast() != null);
        assertEquals(text(R.string.pic_not_loaded), latestToast());
        assertFalse(dialogShowing());
    }

    @Test
    public void cutClearsBackgroundOverChosenColour() throws Exception {
        Album album = album();
        PicCutActivity ac = start(PicCutActivity.class, pic("c.png", 0xFFE0E0E0, 0xFF2040C0));
        idleUntil(() -> ac.mDataBinding.photoModel.getTfImgView().getDrawable() != null);
        Drawable first = ac.mDataBinding.cutList.getChildAt(0).findViewById(R.id.vColor).getBackground();
        Drawable second = ac.mDataBinding.cutList.getChildAt(1).findViewById(R.id.vColor).getBackground();
        // The first two swatches must be black and 0xFFD8D8D8.
        assertEquals(Color.BLACK, ((GradientDrawable) first).getColor().getDefaultColor());
        assertEquals(0xFFD8D8D8, ((GradientDrawable) second).getColor().getDefaultColor());
        click(ac.mDataBinding.confirmImage);
        Bitmap out = saved(ac, album);
        // Every second pixel in both directions is sampled. The light background must be gone, and
        // more than 100 samples each must be yellow and keep the corner blue.
        int yellow = 0, blue = 0;
        for (int x = 0; x < out.getWidth(); x += 2) {
            for (int y = 0; y < out.getHeight(); y += 2) {
                int p = out.getPixel(x, y);
                assertFalse(sameColor(0xFFE0E0E0, p, 20));
                yellow += sameColor(0xFFFFE602, p, 20) ? 1 : 0;
                blue += sameColor(0xFF2040C0, p, 20) ? 1 : 0;
            }
        }
        assertTrue(yellow > 100 && blue > 100);
    }

    @Test
    public void cutWithNoPersonCloses() throws Exception {
        // A picture of one flat colour gives nothing to cut, so the screen closes with the
        // no-person toast.
        PicCutActivity ac = start(PicCutActivity.class, pic("e.png", 0xFFE0E0E0, 0xFFE0E0E0));
        idleUntil(ac::isFinishing);
        assertEquals(text(R.string.no_rec_personal_tips), latestToast());
    }

    @Test
    public void beautySmoothsAndWhitens() throws Exception {
        Album album = album();
        PicBeautyActivity.picBeautyPath = pic("b.png", 0xFF806050, 0xFF302020);
        PicBeautyActivity ac = Robolectric.buildActivity(PicBeautyActivity.class).setup().get();
        idleUntil(() -> ac.mDataBinding.image.getDrawable() != null);
        Drawable original = ac.mDataBinding.image.getDrawable();
        SeekBar whiten = (SeekBar) ac.mDataBinding.whiteLayout.getChildAt(0); // the bar the Whiten tab shows
        SeekBar smooth = (SeekBar) ac.mDataBinding.skinLayout.getChildAt(0);
        // The base tone 0xFF806050 has lum (128 + 96 + 80) / 3 = 101, so at full whitening the
        // result must exceed 121.
        whiten.setProgress(100);
        ac.onStopTrackingTouch(whiten);
        idleUntil(() -> ac.mDataBinding.image.getDrawable() != original);
        // the Whiten tab's bar alone lifts the tones
        assertTrue(lum(((IBitmapDrawable) ac.mDataBinding.image.getDrawable()).getBitmap().getPixel(120, 180)) > lum(0xFF806050) + 20);
        // At 0 the exact original bitmap returns, and confirming then gives the no-edit toast
        // instead of saving.
        whiten.setProgress(0);
        ac.onStopTrackingTouch(whiten); // both bars back at 0: the original again, nothing saved
        Drawable again = ac.mDataBinding.image.getDrawable();
        assertSame(((IBitmapDrawable) original).getBitmap(), ((IBitmapDrawable) again).getBitmap());
        click(ac.mDataBinding.confirmImage);
        assertEquals(text(R.string.no_edit_pic_tips), latestToast());
        // The smooth tab's bar at 80 changes the drawable again; this time confirming saves.
        click(ac.mDataBinding.skinText);
        smooth.setProgress(80);
        ac.onStopTrackingTouch(smooth);
        idleUntil(() -> ac.mDataBinding.image.getDrawable() != again);
        click(ac.mDataBinding.confirmImage);
        Bitmap out = saved(ac, album);
        // the Smooth tab's bar alone leaves the flat tones as they were
        assertTrue(sameColor(0xFF806050, out.getPixel(120, 180), 6));
        // and blends the corner next to its edge toward the lighter rest, not its middle
        assertTrue(lum(out.getPixel(79, 58)) > lum(out.getPixel(40, 58)) + 15);
    }
}
