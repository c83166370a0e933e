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
     * Applies filter index to the bitmap in place, in the camera's filter order for 1 to 7: 0 none,
     * 1 cross process, 2 black and white, 3 brightness, 4 contrast, 5 lomo (contrast and dark corners),
     * 6 documentary (muted colours), 7 fill light (lifted shadows), then 8 sepia, 9 invert, 10 warm, 11 cool.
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
                    nr = 128 + (r - 128) * 3 / 2;
                    ng = 128 + (g - 128) * 6 / 5;
                    nb = b / 2 + 64;
                    break;
                case 2:
                    nr = ng = nb = grey;
                    break;
                case 3:
                    nr = r * 3 / 2;
                    ng = g * 3 / 2;
                    nb = b * 3 / 2;
                    break;
                case 4:
                case 5:
                    // Lomo darkens toward the corners by the squared distance from the centre.
                    double dx = (i % w - w / 2.0) / w, dy = (i / w - h / 2.0) / h;
                    double f = index == 4 ? 1 : 1 - (dx * dx + dy * dy) * 1.5;
                    nr = (int) ((128 + (r - 128) * 3 / 2) * f);
                    ng = (int) ((128 + (g - 128) * 3 / 2) * f);
                    nb = (int) ((128 + (b - 128) * 3 / 2) * f);
                    break;
                case 6:
                    nr = grey + (r - grey) / 3;
                    ng = grey + (g - grey) / 3;
                    nb = grey + (b - grey) / 3;
                    break;
                case 7:
                    nr = r + (255 - r) * (255 - r) * 2 / 5 / 255;
                    ng = g + (255 - g) * (255 - g) * 2 / 5 / 255;
                    nb = b + (255 - b) * (255 - b) * 2 / 5 / 255;
                    break;
                case 8:
                    nr = (int) (r * 0.393 + g * 0.769 + b * 0.189);
                    ng = (int) (r * 0.349 + g * 0.686 + b * 0.168);
                    nb = (int) (r * 0.272 + g * 0.534 + b * 0.131);
                    break;
                case 9:
                    nr = 255 - r;
                    ng = 255 - g;
                    nb = 255 - b;
                    break;
                case 10:
                    nr = r + 40;
                    nb = b - 40;
                    break;
                case 11:
                    nr = r - 40;
                    nb = b + 40;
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
