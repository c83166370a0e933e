/*
 * Compiles one GL shader of the given type from source and keeps its handle; on a compile failure
 * the shader is deleted and a RuntimeException carries the info log and the source.
 */
package app.gl;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.otaliastudios.opengl.core.Egloo;

public final class Shader {
    public final int handle;

    public Shader(int type, @NonNull String source) {
        int handle = GLES20.glCreateShader(type);
        Egloo.checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(handle, source);
        GLES20.glCompileShader(handle);
        final int[] compiled = new int[1];
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            // The log is read before glDeleteShader, since the handle is no longer valid after
            // deletion.
            String msg = "Could not compile shader " + type + ": '" + GLES20.glGetShaderInfoLog(handle) + "' source: " + source;
            GLES20.glDeleteShader(handle);
            throw new RuntimeException(msg);
        }
        this.handle = handle;
    }
}
