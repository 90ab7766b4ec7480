/*
 * Reads a raw resource as UTF-8 text.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class RawTextLoader {
    private RawTextLoader() {
    }

    /**
     * Copies the resource into memory in 4096-byte chunks and decodes it only at the end, so a
     * UTF-8 character split across two chunks still decodes correctly.
     */
    public static String readRaw(Context context, int rawId) {
        final InputStream in = context.getResources().openRawResource(rawId);
        try {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read error is logged and gives an empty string instead of an exception.
            AppLog.logException(e);
            return "";
        } finally {
            // The stream is closed on every path, and a failure to close is dropped so it cannot
            // replace the result.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
