package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast applied together to a picture.
 */
public class ColorTuner {

    /**
     * A new bitmap of source with the three values applied (brightness 1, saturation 1 and
     * contrast 0 leave it as is), or null when there is no source.
     */
    public static Bitmap tune(Bitmap source, float brightness, float saturation, float contrast) {
        if (source == null) {
            return null;
        }
        // Order: saturation first, then brightness scales RGB with alpha kept at 1, then contrast.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix bright = new ColorMatrix();
        bright.setScale(brightness, brightness, brightness, 1);
        matrix.postConcat(bright);
        // Contrast stretches around 128. With contrast 0.5, scale is 1.5 and shift is -64, so 128
        // stays 128 and 200 becomes 236. Contrast -1 turns every channel to 128.
        float scale = 1 + contrast;
        float shift = 128 * (1 - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        // Drawn into a new ARGB_8888 bitmap of the same size; the source is only read.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
