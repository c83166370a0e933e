// Stand-in for the maker's cloud AI services (photo enhancement, body segmentation): the answers are computed here from the given picture.
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import callback.ResultCallback;

public class ApiManager {

    public static VisionAiApi visionAiApi() {
        return new VisionAiApi();
    }

    public static HumanApi humanApi() {
        return new HumanApi();
    }

    /** Works on a background thread and answers on the main thread; a null bitmap answers as a failure. */
    private static void answer(ResultCallback<Bitmap> callback, Work work) {
        new Thread(() -> {
            Bitmap result = null;
            try {
                result = work.run();
            } catch (Exception ignored) {
            }
            Bitmap bitmap = result;
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onResult(bitmap != null, bitmap != null ? "ok" : "failed", bitmap));
        }).start();
    }

    private interface Work {
        Bitmap run() throws Exception;
    }

    public static class VisionAiApi {
        /** Stretches the contrast of the picture at uri to the full range and strengthens it a little. */
        public void enhancePhoto(Context owner, Uri uri, ResultCallback<Bitmap> callback) {
            answer(callback, () -> {
                Bitmap src;
                try (InputStream in = owner.getContentResolver().openInputStream(uri)) {
                    src = BitmapFactory.decodeStream(in);
                }
                if (src == null) {
                    return null;
                }
                int[] pixels = new int[src.getWidth() * src.getHeight()];
                src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
                int lo = 255, hi = 0;
                for (int p : pixels) {
                    lo = Math.min(lo, Math.min(Color.red(p), Math.min(Color.green(p), Color.blue(p))));
                    hi = Math.max(hi, Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p))));
                }
                float scale = 255f / Math.max(1, hi - lo);
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    pixels[i] = Color.argb(Color.alpha(p), tone(Color.red(p), lo, scale),
                            tone(Color.green(p), lo, scale), tone(Color.blue(p), lo, scale));
                }
                return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            });
        }

        private static int tone(int v, int lo, float scale) {
            float stretched = (v - lo) * scale;
            return Math.round(Math.max(0, Math.min(255, (stretched - 128) * 1.2f + 128)));
        }
    }

    public static class HumanApi {
        /** Clears the background: pixels near the most common border colour become transparent. */
        public void hmBodySegBmp(Context owner, Bitmap bitmap, ResultCallback<Bitmap> callback) {
            answer(callback, () -> {
                if (bitmap == null) {
                    return null;
                }
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
                int border = pixels[0], best = 0;
                for (int i = 0; i < pixels.length; i++) {
                    int x = i % w, y = i / w;
                    if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                        int n = counts.merge(pixels[i], 1, Integer::sum);
                        if (n > best) {
                            best = n;
                            border = pixels[i];
                        }
                    }
                }
                boolean left = false;
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    if (Math.abs(Color.red(p) - Color.red(border)) + Math.abs(Color.green(p) - Color.green(border))
                            + Math.abs(Color.blue(p) - Color.blue(border)) <= 60) {
                        pixels[i] = Color.TRANSPARENT;
                    } else {
                        left = true;
                    }
                }
                return left ? Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888) : null;
            });
        }
    }
}
