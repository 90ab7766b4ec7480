/*
 * Shows a short toast about the loop toggle and then toggles looping through the fragment.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.view.View;
import android.widget.Toast;

import unnamed.ResourceIds;

class LoopToggleClickListener implements View.OnClickListener {
    final FileListFragment fragment;

    LoopToggleClickListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getSherlockActivity() != null) {
            // The view's content description chooses the toast: if it matches the startLooping
            // string, loop-enabled is shown, otherwise loop-disabled.
            if (v.getContentDescription().equals(fragment.getResources().getString(ResourceIds.startLooping))) {
                Toast.makeText(fragment.getSherlockActivity(), ResourceIds.loopEnabled, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getSherlockActivity(), ResourceIds.loopDisabled, Toast.LENGTH_SHORT).show();
            }
        }

        // toggleLooping runs even when the fragment is detached and no toast was shown.
        fragment.toggleLooping();
    }
}
