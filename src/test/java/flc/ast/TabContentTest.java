/*
 * Checks the content of the home tabs and the screens they lead to: the edit tab's record list and
 * tools, the frame tab's style and hot lists, the "more" list screen, and the record screen with
 * its clear dialog. Fragments are placed in a bare AppCompatActivity, and pictures are written
 * into folders under the external-first files path. Assertions compare what the adapters show with
 * what is on disk, or with the picker type that a tap leaves in SelectPicActivity.selectPicType.
 * Taps go through click, which moves the clock forward and drains the main looper, so started
 * activities and toasts can be read right after.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.MoreActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SelectPicActivity;
import flc.ast.bean.ImageBean;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.ModifyFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jian.ping.yirn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TabContentTest {

    /**
     * Writes n PNGs of 8 by 8, named 0.png, 1.png and so on, into the folder under the
     * external-first files path. The colour is 0xff0000ff times i with int overflow: 0 for i = 0,
     * 0xff0000ff for i = 1 and 0xfe0001fe for i = 2. Corner colour 0 fills the top-left quarter
     * with transparent black.
     */
    private static List<String> saved(String folder, int n) throws Exception {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            paths.add(TestSupport.writePicture(new File(PathUtils.getFilesPathExternalFirst() + folder, i + ".png"), 8, 8, 0xff0000ff * i, 0));
        }
        return paths;
    }

    /**
     * Reads the paths straight from the BaseQuickAdapter's data; an item that is not an ImageBean
     * makes the cast throw a ClassCastException.
     */
    private static List<String> shown(RecyclerView rv) {
        List<String> paths = new ArrayList<>();
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            paths.add(((ImageBean) o).getImgPath());
        }
        return paths;
    }

    /**
     * Keeps the order in which FileUtils lists the folder, and the screens' lists must match that
     * order entry for entry.
     */
    private static List<String> listed(String folder) {
        List<String> paths = new ArrayList<>();
        for (File f : FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + folder)) paths.add(f.getPath());
        return paths;
    }

    /**
     * Lays the list out at 1080 by 1920 so its rows are bound before the holder is looked up; a
     * position outside the laid-out rows gives null.
     */
    private static void tap(RecyclerView rv, int position) {
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Moving the clock a second ahead keeps successive taps a second apart, since FastClickUtil
     * keeps the time of the last click. Idling afterwards runs whatever the click posted to the
     * main looper.
     */
    private static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tap must start the picker with the given type. */
    private static void assertPicker(Activity host, int type) {
        // Reads and removes the next started intent, so each tap needs exactly one call.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectPicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, SelectPicActivity.selectPicType);
    }

    /**
     * Opening a record means an ACTION_VIEW intent whose data is the file's URI as
     * UriUtils.file2Uri builds it.
     */
    private static void assertOpens(Activity host, String path) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(UriUtils.file2Uri(new File(path)), next.getData());
    }

    /**
     * commitNow adds the fragment synchronously, so its views can be found as soon as host
     * returns. The controller is returned so that tests can drive the lifecycle.
     */
    private static ActivityController<AppCompatActivity> host(Fragment fragment) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return c;
    }

    @Test
    public void editTabListsRecordsOpensOneAndReachesThePicker() throws Exception {
        // Three records make the list visible and hide the empty view.
        saved("/myRecord", 3);
        // The permissions are granted first so that the tool taps below reach the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActivityController<AppCompatActivity> c = host(new ModifyFragment());
        Activity a = c.get();
        RecyclerView rv = a.findViewById(R.id.rvRecord);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(listed("/myRecord"), shown(rv));
        // Tapping the third row must open that row's own file.
        tap(rv, 2);
        assertOpens(a, shown(rv).get(2));
        click(a, R.id.flMore);
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), more.getComponent().getClassName());
        // The default given here is true, so the edit tab must set false explicitly.
        assertFalse(more.getBooleanExtra("type", true));
        // Each pair holds a tool's view id and the picker type its tap must leave.
        int[][] tools = {{R.id.ivStrongPic, 10}, {R.id.ivSkin, 1}, {R.id.ivGraffiti, 9}, {R.id.ivFont, 8}, {R.id.ivCutPhoto, 11}, {R.id.ivClips, 6}};
        for (int[] tool : tools) {
            click(a, tool[0]);
            assertPicker(a, tool[1]);
        }
        // Records deleted while another screen is in front: back on the tab, "more" only toasts.
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/myRecord");
        // Pausing and resuming makes the tab reload from disk, and it now finds the folder empty.
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.llEmpty).getVisibility());
        click(a, R.id.flMore);
        // No record screen starts; only the no-more-records toast shows.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.no_more_record_tips), TestSupport.latestToast());
    }

    @Test
    public void frameTabItemsAndMoreLinks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity a = host(new FormatFragment()).get();
        // The picker types expected for style rows 0 to 2, in order.
        int[] styles = {14, 13, 15};
        for (int i = 0; i < styles.length; i++) {
            tap(a.findViewById(R.id.rvStyleClassify), i);
            assertPicker(a, styles[i]);
        }
        // The picker types expected for hot rows 0 to 5, in order.
        int[] hots = {19, 20, 16, 17, 18, 21};
        for (int i = 0; i < hots.length; i++) {
            tap(a.findViewById(R.id.rvHotRecommend), i);
            assertPicker(a, hots[i]);
        }
        // Each "more" link starts MoreActivity with its own moreType.
        int[][] links = {{R.id.tvPicFrameStyleClassifyMore, 11}, {R.id.tvPicFrameHotRecommendMore, 12}};
        for (int[] link : links) {
            click(a, link[0]);
            assertEquals(MoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(link[1], MoreActivity.moreType);
        }
    }

    @Test
    public void moreScreenListsStylesOrHotPicks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Each row holds the moreType, the title string, then the picker type expected for each
        // list item in order. The list must therefore have t.length - 2 items: 3 for type 11 and 6
        // for type 12.
        int[][] types = {{11, R.string.style_classify_name, 13, 14, 15}, {12, R.string.hot_recommend_name, 16, 17, 19, 20, 18, 21}};
        for (int[] t : types) {
            MoreActivity.moreType = t[0];
            MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
            assertEquals(a.getString(t[1]), ((TextView) a.findViewById(R.id.tvMoreTitle)).getText().toString());
            RecyclerView rv = a.findViewById(R.id.rvMore);
            assertEquals(t.length - 2, rv.getAdapter().getItemCount());
            for (int i = 2; i < t.length; i++) {
                tap(rv, i - 2);
                assertPicker(a, t[i]);
            }
            // The back arrow finishes the screen.
            click(a, R.id.ivMoreBack);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void recordScreenOpensAndClearsOnlyAfterConfirm() throws Exception {
        // Puts two pictures in createAlbum and one in myRecord. The extra true selects the
        // createAlbum folder, and the myRecord file shows whether clearing leaves the other folder
        // alone.
        saved("/createAlbum", 2);
        List<String> edits = saved("/myRecord", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("type", true);
        RecordActivity a = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvRecordList);
        assertEquals(listed("/createAlbum"), shown(rv));
        tap(rv, 1);
        assertOpens(a, shown(rv).get(1));

        // Clear asks first. The negative button keeps both files and the list.
        click(a, R.id.tvClear);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.confirm_tips), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissal is waited for through the looper, not assumed.
        TestSupport.idleUntil(() -> !dialog.isShowing());
        assertEquals(2, listed("/createAlbum").size());
        assertEquals(View.VISIBLE, rv.getVisibility());

        click(a, R.id.tvClear);
        // The positive button deletes the folder's files, and idling lets the list and the empty
        // view update.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(listed("/createAlbum").isEmpty());
        // The edit records in myRecord survive the clear.
        assertTrue(new File(edits.get(0)).exists());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvRecordEmpty).getVisibility());
        assertEquals(a.getString(R.string.delete_success_tips), TestSupport.latestToast());

        // The back arrow finishes the record screen.
        click(a, R.id.ivBack);
        assertTrue(a.isFinishing());
    }
}
