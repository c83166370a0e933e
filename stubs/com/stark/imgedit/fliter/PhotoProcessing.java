// Stand-in for the maker's native photo filters (picture filters, smoothing and whitening), done in Java on the pixels.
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

    /**
     * Applies filter index to the bitmap in place: 0 none, 1 mono, 2 sepia, 3 invert, 4 warm, 5 cool,
     * 6 vivid, 7 fade, 8 bright, 9 dark, 10 contrast, 11 posterize.
     */
    public static void applyFilter(Bitmap bitmap, int index) {
        if (index <= 0 || index > 11) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            int nr = r, ng = g, nb = b;
            switch (index) {
                case 1:
                    nr = ng = nb = grey;
                    break;
                case 2:
                    nr = (int) (r * 0.393 + g * 0.769 + b * 0.189);
                    ng = (int) (r * 0.349 + g * 0.686 + b * 0.168);
                    nb = (int) (r * 0.272 + g * 0.534 + b * 0.131);
                    break;
                case 3:
                    nr = 255 - r;
                    ng = 255 - g;
                    nb = 255 - b;
                    break;
                case 4:
                    nr = r + 40;
                    nb = b - 40;
                    break;
                case 5:
                    nr = r - 40;
                    nb = b + 40;
                    break;
                case 6:
                    nr = grey + (r - grey) * 2;
                    ng = grey + (g - grey) * 2;
                    nb = grey + (b - grey) * 2;
                    break;
                case 7:
                    nr = (r + grey) / 2 + 50;
                    ng = (g + grey) / 2 + 50;
                    nb = (b + grey) / 2 + 50;
                    break;
                case 8:
                    nr = r + 60;
                    ng = g + 60;
                    nb = b + 60;
                    break;
                case 9:
                    nr = r * 6 / 10;
                    ng = g * 6 / 10;
                    nb = b * 6 / 10;
                    break;
                case 10:
                    nr = 128 + (r - 128) * 3 / 2;
                    ng = 128 + (g - 128) * 3 / 2;
                    nb = 128 + (b - 128) * 3 / 2;
                    break;
                case 11:
                    nr = r / 64 * 85;
                    ng = g / 64 * 85;
                    nb = b / 64 * 85;
                    break;
            }
            pixels[i] = (a << 24) | (filterClamp(nr) << 16) | (filterClamp(ng) << 8) | filterClamp(nb);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static int filterClamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
