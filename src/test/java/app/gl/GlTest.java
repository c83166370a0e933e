/*
 * Checks the GL wrappers under Robolectric. Shader gives each compiled shader its own nonzero
 * handle. ShaderVariable accepts 1 and 2 as its second argument and throws Kotlin's
 * NoWhenBranchMatchedException for 3. GlRectDrawable looks up its extra attribute and uniform only
 * when their names are given, and it starts with a private copy of the identity matrix.
 */
package app.gl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.opengl.GLES20;
import com.otaliastudios.opengl.core.Egloo;
import kotlin.NoWhenBranchMatchedException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlTest {
    @Test
    public void shadersAndVariables() {
        Shader vertex = new Shader(GLES20.GL_VERTEX_SHADER, "void main() {}");
        Shader fragment = new Shader(GLES20.GL_FRAGMENT_SHADER, "void main() {}");
        // A handle of 0 is GL's value for no object, so each handle must differ from it and from
        // the other shader's handle.
        assertNotEquals(0, vertex.handle);
        assertNotEquals(vertex.handle, fragment.handle);
        ShaderVariable attrib = new ShaderVariable(1, 1, "aPosition", null);
        // For this variable, the looked-up location and the bound location must agree.
        assertEquals(attrib.location, attrib.boundLocation);
        new ShaderVariable(1, 2, "uMVPMatrix", null);
        // If the constructor returns, the AssertionError fails the test; only the expected
        // exception is caught.
        try {
            new ShaderVariable(1, 3, "x", null);
            throw new AssertionError();
        } catch (NoWhenBranchMatchedException expected) {
        }
    }

    @Test
    public void rectDrawableLooksUpOnlyNamedVariables() {
        GlRectDrawable plain = new GlRectDrawable(1, "aPosition", "uMVPMatrix", null, null);
        assertNull(plain.extraAttrib);
        assertNull(plain.extraUniform);
        // 8 floats: two coordinates for each of the rect's four corners.
        assertEquals(8, plain.vertexBuffer.capacity());
        assertArrayEquals(Egloo.IDENTITY_MATRIX, plain.matrix, 0f);
        // The values must equal the identity matrix but sit in a separate array, so changing one
        // drawable's matrix cannot alter the shared constant.
        assertNotSame(Egloo.IDENTITY_MATRIX, plain.matrix);
        GlRectDrawable extra = new GlRectDrawable(1, "aPosition", "uMVPMatrix", "aTexCoord", "uTexMatrix");
        assertNotNull(extra.extraAttrib);
        assertNotNull(extra.extraUniform);
    }
}
