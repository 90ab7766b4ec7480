/*
 * Wraps OpenGL ES 2.0 calls to compile vertex and fragment shaders and link them into a program.
 * Each step returns 0 when it fails, after deleting what it created. Attribute names are bound to
 * locations before linking, so attribute i gets location i.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.GLES20;

@TargetApi(8)
public class GlShaderUtil {
    /**
     * Compiles a vertex shader, returning the GL name for the shader.
     *
     * @param shaderCode the shader source code
     * @return the GL name for the compiled shader
     */
    public static int compileVertexShader(final String shaderCode) {
        return compileShader(GLES20.GL_VERTEX_SHADER, shaderCode);
    }

    /**
     * Compiles a fragment shader, returning the GL name for the shader.
     *
     * @param shaderCode the shader source code
     * @return the GL name for the compiled shader
     */
    public static int compileFragmentShader(final String shaderCode) {
        return compileShader(GLES20.GL_FRAGMENT_SHADER, shaderCode);
    }

    /**
     * Compiles a shader, returning the GL name for the shader.
     *
     * @param shaderType the shader type, either GL_VERTEX_SHADER or GL_FRAGMENT_SHADER
     * @param shaderCode the shader source code
     * @return the GL name for the compiled shader
     */
    private static int compileShader(final int shaderType, final String shaderCode) {
        // glCreateShader returns 0 on failure, and that 0 is passed straight through as the
        // result.
        final int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, shaderCode);
            GLES20.glCompileShader(shader);
            final int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // A status of 0 means the compile failed, so the shader is deleted right away and the
            // caller gets 0 rather than a name that can't be used.
            if (compiled[0] == 0) {
                GLES20.glDeleteShader(shader);
                return 0;
            }
        }
        return shader;
    }

    /**
     * The callers must pass already compiled shader names. A 0 from a failed compile is still
     * attached here.
     */
    public static int linkProgram(final int vertexShader, final int fragmentShader, final String[] vertexAttributeNames) {
        final int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            // Bindings only take effect at link time, so they must come before glLinkProgram; with
            // names {"aPosition","aTexCoord"}, the first is location 0 and the second is location
            // 1.
            for (int i = 0; i < vertexAttributeNames.length; i++) {
                GLES20.glBindAttribLocation(program, i, vertexAttributeNames[i]);
            }
            GLES20.glLinkProgram(program);
            final int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            // When linking fails, the program is deleted and 0 is returned, so callers test for 0
            // rather than query GL.
            if (linkStatus[0] == 0) {
                GLES20.glDeleteProgram(program);
                return 0;
            }
        }
        return program;
    }

    /**
     * Compiles both stages and then links them. The shader objects stay attached to the program
     * and are not deleted here.
     */
    public static int createProgram(final String vertexShaderCode, final String fragmentShaderCode, final String[] vertexAttributeNames) {
        final int vertexShader = compileVertexShader(vertexShaderCode);
        final int fragmentShader = compileFragmentShader(fragmentShaderCode);
        return linkProgram(vertexShader, fragmentShader, vertexAttributeNames);
    }
}
