/*
 * A folder picker that reuses FolderSelector's full-screen dialog with its own title and OK
 * listener, and passes no arguments beyond the starting folder.
 */
package com.brinevan.easyvoicerecorder.ui.fragment.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import java.io.File;

import unnamed.RecordingSettings;

public class CurrentFolderSelector extends FolderSelector {
    public static void showCurrentFolderSelector(final FragmentManager fragmentManager,
            final File initialPath) {
        showFolderSelector(fragmentManager, new CurrentFolderSelector(), initialPath, null);
    }

    @Override
    protected int getTitleResId() {
        return unnamed.ResourceIds.selectFolder;
    }

    @Override
    protected DialogInterface.OnClickListener createSelectListener(final RecordingSettings recordingSettings) {
        // The recording settings handed in are not passed on; the listener receives only this
        // fragment.
        return new CurrentFolderClickListener(this);
    }
}
