package matrix;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix#getValues.
 */
public class MatrixHelper {
    /**
     * Cloned on the way in and on the way out, so no caller can change a helper's values.
     */
    private final float[] values;

    public MatrixHelper(float[] values) {
        this.values = values.clone();
    }

    /**
     * The inverse through the adjugate; maps view coordinates back into bitmap pixels.
     */
    public MatrixHelper inverse() {
        // a, b and c are the cofactors of the first row; det expands along that row.
        float[] m = values;
        float a = m[4] * m[8] - m[5] * m[7];
        float b = m[5] * m[6] - m[3] * m[8];
        float c = m[3] * m[7] - m[4] * m[6];
        // A det of 0 gives Infinity or NaN entries, not an exception. Example: scale 2 with shift
        // 10 inverts to scale 0.5 with shift -5.
        float det = m[0] * a + m[1] * b + m[2] * c;
        return new MatrixHelper(new float[]{
                a / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                b / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                c / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det});
    }

    public float[] getValues() {
        return values.clone();
    }
}
