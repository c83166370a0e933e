/*
 * Adds to a batch with no shaders the state needed to draw one rectangle: program variable
 * locations looked up by name at construction, an 8-float vertex buffer, a per-instance matrix, a
 * texture id and a RectF. The extra attribute and uniform names may be null, and then no lookup is
 * made for them and their fields stay null.
 */
package app.gl;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.FloatBuffer;

import com.otaliastudios.opengl.types.BuffersJvmKt;
import com.otaliastudios.opengl.core.Egloo;
import com.otaliastudios.opengl.draw.GlDrawable;

public class GlRectDrawable extends DrawBatch {

    public int textureId;

    public FloatBuffer vertexBuffer;

    /**
     * Cloned so each instance owns its matrix, and writing into it cannot change the shared
     * identity constant.
     */
    public float[] matrix = Egloo.IDENTITY_MATRIX.clone();

    public GlDrawable callback;

    @Nullable
    public final ShaderVariable extraAttrib;

    @Nullable
    public final ShaderVariable extraUniform;

    public final ShaderVariable positionAttrib;

    public final ShaderVariable mvpMatrixUniform;

    public final RectF rect;

    public GlRectDrawable(int program, @NonNull String vertexPositionName, @NonNull String vertexMvpMatrixName, @Nullable String extraAttribName, @Nullable String extraUniformName) {
        super(program, false);
        this.extraUniform = extraUniformName == null ? null : new ShaderVariable(program, 2, extraUniformName, null);
        this.vertexBuffer = BuffersJvmKt.floatBuffer(8);
        this.extraAttrib = extraAttribName == null ? null : new ShaderVariable(program, 1, extraAttribName, null);
        this.positionAttrib = new ShaderVariable(program, 1, vertexPositionName, null);
        this.mvpMatrixUniform = new ShaderVariable(program, 2, vertexMvpMatrixName, null);
        this.rect = new RectF();
        // Starts at -1 rather than at an allocated texture handle.
        this.textureId = -1;
    }
}
