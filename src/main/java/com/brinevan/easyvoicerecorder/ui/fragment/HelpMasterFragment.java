/*
 * Shows the help menu and wires each of its five items to its own click listener. Each listener
 * receives this fragment and the hosting activity.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public class HelpMasterFragment extends SherlockFragment {
    private TextView faqItem;
    private TextView troubleshootingItem;
    private TextView devicesWithKnownIssuesItem;
    private TextView contactUsItem;
    private TextView aboutItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is read once here and given to every listener, so they keep the activity
        // that was current when this view was built.
        SherlockFragmentActivity context = getSherlockActivity();

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a parent too early.
        View v = inflater.inflate(LayoutIds.help_master, container, false);

        faqItem = (TextView) v.findViewById(ViewIds.helpItemFAQ);
        troubleshootingItem = (TextView) v.findViewById(ViewIds.helpItemTroubleshooting);
        devicesWithKnownIssuesItem = (TextView) v.findViewById(ViewIds.helpItemDevicesWithKnownIssues);
        contactUsItem = (TextView) v.findViewById(ViewIds.helpItemContactUs);
        aboutItem = (TextView) v.findViewById(ViewIds.helpItemAbout);

        faqItem.setOnClickListener(new OpenFaqClickListener(this, context));
        troubleshootingItem.setOnClickListener(new OpenTroubleshootingClickListener(this, context));
        devicesWithKnownIssuesItem.setOnClickListener(new OpenBadDevicesClickListener(this, context));
        contactUsItem.setOnClickListener(new HelpActionClickListener(this, context));
        aboutItem.setOnClickListener(new AboutClickListener(this, context));

        return v;
    }
}
