/*
 * Resolves where a named variable sits in a linked program, using an attribute or a uniform lookup
 * depending on the ordinal that EnumIndex gives for the type; boundLocation is a copy of location.
 */
package app.gl;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import enums.EnumIndex;
import kotlin.NoWhenBranchMatchedException;
import com.otaliastudios.opengl.core.Egloo;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShaderVariable {
    public final int location;
    public final int boundLocation;

    public ShaderVariable(int program, int type, @NonNull String name, DefaultConstructorMarker marker) {
        switch (EnumIndex.ordinal(type)) {
            case 0:
                location = GLES20.glGetAttribLocation(program, name);
                Egloo.checkGlProgramLocation(location, name);
                break;
            case 1:
                location = GLES20.glGetUniformLocation(program, name);
                Egloo.checkGlProgramLocation(location, name);
                break;
            // Any ordinal other than 0 or 1 aborts construction with NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        boundLocation = location;
    }
}
