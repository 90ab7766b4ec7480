/*
 * Creates one 2D texture with linear min and mag filtering, and returns its GL name or 0 on
 * failure.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.GLES20;

@TargetApi(8)
public class GlTextureUtil {
    /**
     * Creates a 2D texture with linear filtering.
     *
     * @return Handle to texture, or 0 on failure.
     */
    public static int createTexture() {
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // glGenTextures leaves 0 in the array when no name was made, so filtering is never set on
        // texture 0.
        if (textures[0] == 0) {
            return 0;
        }
        // The texture stays bound to GL_TEXTURE_2D after this returns, and the filter settings
        // apply to whatever texture is bound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (textures[0] == 0) {
            return 0;
        }
        return textures[0];
    }
}
