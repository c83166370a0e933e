package app.gl;

import android.opengl.GLES20;

import androidx.annotation.NonNull;

import enums.EnumIndex;
import errors.NoBranchMatchedException;
import gles.GlUtils;
import runtime.ConstructorMarker;

public final class ShaderVariable {
    public final int location;
    public final int boundLocation;

    public ShaderVariable(int program, int type, @NonNull String name, ConstructorMarker shaderScope) {
        // The case comes from EnumIndex.ordinal(type). Case 0 reads an attribute location and case
        // 1 a uniform location. Any other case throws.
        switch (EnumIndex.ordinal(type)) {
            case 0:
                location = GLES20.glGetAttribLocation(program, name);
                GlUtils.checkLocation(location, name);
                break;
            case 1:
                location = GLES20.glGetUniformLocation(program, name);
                GlUtils.checkLocation(location, name);
                break;
            default:
                throw new NoBranchMatchedException();
        }
        // boundLocation always equals location.
        boundLocation = location;
    }
}
