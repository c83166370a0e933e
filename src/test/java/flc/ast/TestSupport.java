package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers shared by the tests: waiting for background work, test pictures, toasts and the album. */
public final class TestSupport {

    /** Runs the main looper until done holds (background threads go on meanwhile); fails after 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        // The deadline uses wall-clock time, because idling the looper does not advance the real
        // clock. Sleeping 10 ms between rounds lets background threads make progress.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes a PNG of w x h in one colour, with its top-left quarter in a second colour. */
    public static String writePicture(File file, int w, int h, int color, int cornerColor) throws IOException {
        // The corner covers w/2 by h/2; for a 40x30 picture that is the 20x15 rectangle at the
        // origin.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        Paint paint = new Paint();
        paint.setColor(cornerColor);
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h / 2f, paint);
        // Parent folders are created so the test can write into folders the app has not made yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** A file that no decoder reads, as a picture path. */
    public static String unreadablePicture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.jpg");
        // The file holds plain text with no image header, so decoding it yields nothing.
        Files.write(file.toPath(), "not a picture".getBytes());
        return file.getPath();
    }

    /** Waits for an editor to report that its picture did not load, then clears the toasts. */
    public static void notLoadedReported() {
        String notLoaded = RuntimeEnvironment.getApplication().getString(jian.ping.yirn.R.string.pic_not_loaded);
        // The toast is cleared after a match so later latestToast checks start from nothing.
        idleUntil(() -> notLoaded.equals(latestToast()));
        ShadowToast.reset();
    }

    public static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The text of the newest toast (utilcodex shows its toasts in a view of its own), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from android.R.id.message inside the toast's own view rather than from
        // the shadow's text.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Alpha is ignored and each RGB channel may differ by up to tolerance, which allows for JPEG
     * rounding.
     */
    public static boolean sameColor(int expected, int actual, int tolerance) {
        return Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance;
    }

    /** Registers a small album (the "media" provider, which Robolectric lacks) and returns it. */
    public static Album album() {
        // Registering under MediaStore.AUTHORITY means the app's media queries and inserts land in
        // this provider.
        return Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
    }

    /** Pictures by file path: queried like MediaStore (the _data column), and saved into through insert. */
    public static class Album extends ContentProvider {
        /**
         * A path's index in this list is its row id.
         */
        public final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // A URI ending in digits asks for one row, for example .../1 returns paths.get(1); any
            // other URI returns every row.
            boolean all = !android.text.TextUtils.isDigitsOnly(uri.getLastPathSegment());
            for (int i = 0; i < paths.size(); i++) {
                if (all || ContentUris.parseId(uri) == i) {
                    cursor.addRow(new Object[]{paths.get(i)});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert only reserves a path, cacheDir/album/<n>.png, where n is the new index; for
            // example, the first insert gives album/0.png with id 0. The file appears only when
            // openFile writes to it.
            paths.add(new File(getContext().getCacheDir(), "album/" + paths.size() + ".png").getPath());
            return ContentUris.withAppendedId(uri, paths.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The id in the URI selects the path; the parent folder is created so a write mode can
            // create the file.
            File file = new File(paths.get((int) ContentUris.parseId(uri)));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes remove nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
