/*
 * Drives the home screen and the picture picker under Robolectric, with native graphics so that
 * views really draw. The first test resolves the launcher intent, switches the three tabs and
 * saves a rendering of the home screen. The second checks that a tool tap reaches the picker only
 * after the media permissions are granted. The third fills a fake media album and checks which
 * editor each picker mode starts and with which paths. The picker's mode and the editors' inputs
 * are static fields, so each test sets them before it builds the screen that reads them.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import flc.ast.activity.PicCropActivity;
import flc.ast.activity.PicPuzzleActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.fragment.CreateFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.ModifyFragment;
import jian.ping.yirn.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    /** Also the start command: the launcher's screen goes to target/home.png. */
    @Test
    public void opensFromLauncherWithThreeTabs() throws Exception {
        // The query is limited to the app's package, so found holds only this app's entry points,
        // and the first of them must be the home activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("jian.ping.yirn");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(HomeActivity.class.getName(), found.get(0).activityInfo.name);
        // visible() attaches the window, so the decor view has a real size for the drawing below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof CreateFragment);
        home.mDataBinding.modifyTab.performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof ModifyFragment);
        home.mDataBinding.formatTab.performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContainer) instanceof FormatFragment);
        // Only the tab tapped last is marked selected.
        assertTrue(home.mDataBinding.formatTab.isSelected() && !home.mDataBinding.createTab.isSelected());

        home.mDataBinding.createTab.performClick();
        View root = home.getWindow().getDecorView();
        // After the tab change the views are measured and laid out again at the window's own size,
        // so the drawing shows the create tab rather than stale bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there, which fails the test.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void toolReachesPickerOnlyBehindPermission() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View filter = home.findViewById(R.id.tvCreateFilter);
        filter.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after it.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Without the media permissions the tap may start nothing or some other screen, but never
        // the picker.
        assertTrue(next == null || !SelectPicActivity.class.getName().equals(next.getComponent().getClassName()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        home.findViewById(R.id.tvCreatePuzzle).performClick();
        assertEquals(SelectPicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, SelectPicActivity.selectPicType);
    }

    @Test
    public void pickerHandsChosenPicturesToTheEditor() throws Exception {
        // Registers the fake album as the media provider. Its list order gives the picker's
        // positions, so a.png is item 0 and b.png is item 1.
        TestSupport.Album album = TestSupport.album();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        album.paths.add(TestSupport.writePicture(new File(dir, "a.png"), 40, 30, Color.RED, Color.BLUE));
        album.paths.add(TestSupport.writePicture(new File(dir, "b.png"), 30, 40, Color.GREEN, Color.BLUE));

        // This is set before the picker is built because each instance works in the mode held
        // here. With type 6 one tapped picture goes to the crop editor; with type 4 taps collect
        // pictures for the puzzle.
        SelectPicActivity.selectPicType = 6;
        SelectPicActivity single = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        clickItem(single.mDataBinding.picList, 1);
        assertEquals(PicCropActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
        assertEquals(album.paths.get(1), PicCropActivity.picTailorPath);

        SelectPicActivity.selectPicType = 4;
        SelectPicActivity multiple = Robolectric.buildActivity(SelectPicActivity.class).setup().get();
        // Confirming with nothing selected only shows the tips toast.
        multiple.mDataBinding.confirmText.performClick();
        assertNull(shadowOf(multiple).getNextStartedActivity());
        assertEquals(multiple.getString(R.string.select_pic_tips), TestSupport.latestToast());
        clickItem(multiple.mDataBinding.picList, 0);
        clickItem(multiple.mDataBinding.picList, 1);
        multiple.mDataBinding.confirmText.performClick();
        assertEquals(PicPuzzleActivity.class.getName(), shadowOf(multiple).getNextStartedActivity().getComponent().getClassName());
        // The items are tapped in album order, 0 then 1, and come back in that order, so the list
        // equals album.paths.
        assertEquals(album.paths, PicPuzzleActivity.picPuzzleList);
        // The picker stays open behind the puzzle editor.
        assertFalse(multiple.isFinishing());
    }

    /**
     * Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows. Without this,
     * findViewHolderForAdapterPosition returns null and the click throws a NullPointerException.
     */
    private static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
