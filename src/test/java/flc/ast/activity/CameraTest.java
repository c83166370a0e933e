/*
 * Tests the camera screen and its two preview screens with native graphics. The camera tests open
 * the filter and sticker popups and tap their items, and one feeds a made-up JPEG result straight
 * to the camera view's first listener to reach the picture preview. The preview tests pass their
 * input through the static fields PicPreviewActivity.sBitmap and VideoPreviewActivity.sVideoUrl,
 * set before the activity is built. They then check what lands in the createAlbum folder, in the
 * album and in the toasts.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.overlay.OverlayLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.List;

import flc.ast.TestSupport;
import jian.ping.yirn.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    /**
     * Taps the popup's button and lets the main looper run 100 ms so the dialog shows. It returns
     * the list with id rvFilter from the latest dialog; both the filter popup and the sticker
     * popup are read through that id.
     */
    private static RecyclerView openPopup(CameraActivity ac, int button) {
        ac.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvFilter);
    }

    @Test
    public void filterReachesCameraViewAndFlipChangesFacing() {
        CameraActivity ac = Robolectric.setupActivity(CameraActivity.class);
        CameraView cameraView = ac.findViewById(R.id.cameraView);
        RecyclerView rv = openPopup(ac, R.id.tvCameraFilter);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A new filter instance is built for the comparison, so classes are compared rather than
        // instances.
        assertSame(Filters.CROSS_PROCESS.newInstance().getClass(), cameraView.getFilter().getClass());

        Facing before = cameraView.getFacing();
        // The flip button lies in the same popup and is reached through the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivReversal).performClick();
        // The facing must switch to the other side, whichever side it started on.
        assertEquals(before == Facing.BACK ? Facing.FRONT : Facing.BACK, cameraView.getFacing());
    }

    @Test
    public void shotPictureOpensThePreview() {
        CameraActivity ac = Robolectric.setupActivity(CameraActivity.class);
        // The listener list is a private field of CameraView, so it is read by reflection; get(0)
        // is used as the activity's listener.
        List<CameraListener> listeners = ReflectionHelpers.getField(ac.findViewById(R.id.cameraView), "mListeners");
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // What the camera hands its listeners after a snapshot: the picture as JPEG bytes.
        PictureResult.Stub stub = ReflectionHelpers.callConstructor(PictureResult.Stub.class);
        stub.data = jpeg.toByteArray();
        stub.format = PictureFormat.JPEG;
        // Cleared so that the wait below ends only on the bitmap that this shot produces.
        PicPreviewActivity.sBitmap = null;
        listeners.get(0).onPictureTaken(ReflectionHelpers.callConstructor(PictureResult.class, ClassParameter.from(PictureResult.Stub.class, stub)));
        // The loop idles until the preview's bitmap is set, letting background threads finish
        // meanwhile.
        TestSupport.idleUntil(() -> PicPreviewActivity.sBitmap != null);
        assertEquals(PicPreviewActivity.class.getName(), shadowOf(ac).getNextStartedActivity().getComponent().getClassName());
        // (20, 15) is the centre of the 40 by 30 shot, and a loss of up to 8 per channel is
        // allowed for JPEG.
        assertTrue(TestSupport.sameColor(Color.BLUE, PicPreviewActivity.sBitmap.getPixel(20, 15), 8));
    }

    @Test
    public void stickerShowsOverThePreview() {
        CameraActivity ac = Robolectric.setupActivity(CameraActivity.class);
        RecyclerView rv = openPopup(ac, R.id.tvCameraSticker);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        ImageView sticker = ac.findViewById(R.id.ivCameraStickerShow);
        assertTrue(sticker.isShown());
        assertNotNull(sticker.getDrawable());
        assertTrue(sticker.getParent() instanceof OverlayLayout);
    }

    @Test
    public void picPreviewSavesTheBitmap() {
        TestSupport.Album album = TestSupport.album();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The preview takes its bitmap from this static field.
        PicPreviewActivity.sBitmap = bitmap;
        PicPreviewActivity ac = Robolectric.setupActivity(PicPreviewActivity.class);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // not the video test's click time: FastClickUtil's last click stays
        ac.findViewById(R.id.ivConfirm).performClick();
        // Saving finishes the screen, so the wait ends once the save is done.
        TestSupport.idleUntil(ac::isFinishing);
        // Only .jpg files are counted, so a copied video does not match.
        File[] saved = new File(PathUtils.getFilesPathExternalFirst() + "/createAlbum").listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(40, jpeg.getWidth());
        assertTrue(TestSupport.sameColor(Color.RED, jpeg.getPixel(20, 15), 8));
        // Saving makes exactly one insert into the fake album.
        assertEquals(1, album.paths.size());
        assertEquals(ac.getString(R.string.save_success_text_create_tips), TestSupport.latestToast());
    }

    @Test
    public void videoPreviewCopiesTheVideoAndReportsPlayErrors() throws Exception {
        TestSupport.album();
        File video = new File(PathUtils.getInternalAppCachePath(), "v.mp4");
        // Five bytes stand in for the video file, so the copy can be compared byte for byte.
        FileIOUtils.writeFileFromBytesByStream(video, new byte[]{1, 2, 3, 4, 5});
        VideoPreviewActivity.sVideoUrl = video.getPath();
        ActivityController<VideoPreviewActivity> controller = Robolectric.buildActivity(VideoPreviewActivity.class).setup();
        VideoPreviewActivity ac = controller.get();

        // The player view's first child is cast to VideoView so that its shadow can reach the
        // error listener.
        VideoView videoView = (VideoView) ((android.view.ViewGroup) ac.findViewById(R.id.gsyVideoPlayer)).getChildAt(0);
        // Calling the error listener directly, with what 1 and extra 0, must raise the error
        // toast.
        shadowOf(videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals(ac.getString(R.string.error), TestSupport.latestToast());

        // Moved a second ahead so that the confirm tap is not close in time to an earlier click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ac.findViewById(R.id.ivConfirm).performClick();
        File[] copied = new File(PathUtils.getFilesPathExternalFirst() + "/createAlbum").listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, copied.length);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, FileIOUtils.readFile2BytesByStream(copied[0]));
        // Confirm both copies the file and finishes the screen.
        assertTrue(ac.isFinishing());
        // Playback is still running after confirm; only the lifecycle teardown stops it.
        assertTrue(videoView.isPlaying());
        controller.pause().stop().destroy();
        assertFalse(videoView.isPlaying());
    }
}
