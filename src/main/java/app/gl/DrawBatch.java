/*
 * Holds a GL program handle with its shaders, a flagged setting fixed at construction and a
 * mutable dirty flag; the varargs shader array is kept by reference, not copied.
 */
package app.gl;

public class DrawBatch {
    public final int program;
    public boolean dirty;
    public final boolean flagged;
    public final Shader[] shaders;

    public DrawBatch(int program, boolean flagged, Shader... shaders) {
        this.program = program;
        this.flagged = flagged;
        //noinspection AssignmentOrReturnOfFieldWithMutableType
        this.shaders = shaders;
    }
}
