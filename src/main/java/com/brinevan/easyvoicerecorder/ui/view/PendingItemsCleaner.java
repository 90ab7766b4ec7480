/*
 * Deletes the files left for another app to read (the log attachments) and forgets them.
 */
package com.brinevan.easyvoicerecorder.ui.view;

import java.io.File;
import java.util.Set;

public class PendingItemsCleaner implements Runnable {
    private final Set pendingItems;

    public PendingItemsCleaner(Set pendingItems) {
        this.pendingItems = pendingItems;
    }

    @Override
    public void run() {
        for (Object item : pendingItems) {
            ((File) item).delete();
        }
        pendingItems.clear();
    }
}
