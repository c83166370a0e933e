// Stand-in for the maker's native photo filters, done in Java on the pixels.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PhotoProcessing {

    /**
     * In place on bitmap: smooth (0 to 100) blends each pixel toward a 5 x 5 box blur, white (0 to 100)
     * lifts the tones along a log curve (black and white stay).
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        float s = Math.max(0, Math.min(100, smooth)) / 100f;
        double beta = 1 + Math.max(0, Math.min(100, white)) / 100.0 * 4;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int xx = Math.max(0, Math.min(w - 1, x + dx)), yy = Math.max(0, Math.min(h - 1, y + dy));
                        int p = src[yy * w + xx];
                        r += Color.red(p);
                        g += Color.green(p);
                        b += Color.blue(p);
                        n++;
                    }
                }
                int p = src[y * w + x];
                out[y * w + x] = Color.argb(Color.alpha(p), lift(Color.red(p) + (r / (float) n - Color.red(p)) * s, beta),
                        lift(Color.green(p) + (g / (float) n - Color.green(p)) * s, beta),
                        lift(Color.blue(p) + (b / (float) n - Color.blue(p)) * s, beta));
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }

    private static int lift(float v, double beta) {
        if (beta <= 1) {
            return Math.round(v);
        }
        return (int) Math.round(255 * Math.log(v / 255 * (beta - 1) + 1) / Math.log(beta));
    }
}
