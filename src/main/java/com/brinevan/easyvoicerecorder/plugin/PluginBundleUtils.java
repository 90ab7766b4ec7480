package com.brinevan.easyvoicerecorder.plugin;

import android.content.Intent;
import android.os.Bundle;

public final class PluginBundleUtils {

    /**
     * Clears the extras of the intent if they are corrupt.
     * 
     * @param intent The intent whose extras have to be validated. May be null, in which case this method takes no
     *            action.
     * @return true if a corrupt bundle was detected and cleared, otherwise false.
     */
    public static boolean clearCorruptExtras(final Intent intent) {
        if (null == intent) {
            return false;
        }

        final Bundle bundle = intent.getExtras();

        return clearCorruptBundle(bundle);
    }

    /**
     * Clears the Bundle if {@link Bundle#containsKey(String)} throws on it.
     * 
     * @param bundle A Bundle. May be null, in which case this method takes no action.
     * @return true if a corrupt bundle was detected and cleared, otherwise false.
     */
    public static boolean clearCorruptBundle(final Bundle bundle) {
        if (null == bundle) {
            return false;
        }

        try {
            bundle.containsKey(null);
        } catch (final Exception e) {
            bundle.clear();
            return true;
        }

        return false;
    }
}
