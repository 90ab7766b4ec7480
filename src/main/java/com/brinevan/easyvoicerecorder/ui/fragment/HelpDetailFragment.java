/*
 * Shows one help section in a scroll view, taking the section and an optional anchor from the
 * BUNDLE_SECTION and BUNDLE_ANCHOR arguments. HelpSectionView fills in the content and calls back
 * into openSection for links. Each link pushes a new fragment of this class with fresh arguments.
 * The options menu expands or collapses the whole shown section.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.ViewIds;

public class HelpDetailFragment extends SherlockFragment implements com.brinevan.easyvoicerecorder.ui.view.HelpSectionListener {

    ScrollView scrollView;
    com.brinevan.easyvoicerecorder.ui.view.HelpView helpSectionView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View v = inflater.inflate(LayoutIds.help_detail, container, false);
        scrollView = (ScrollView) v.findViewById(ViewIds.scrollView);

        // Arguments are required: without them this line throws. openSection always sets them.
        String section = getArguments().getString("BUNDLE_SECTION");
        helpSectionView = new com.brinevan.easyvoicerecorder.ui.view.HelpView(
                getSherlockActivity(), section, inflater, scrollView, this);
        helpSectionView.populate();
        String anchor = getArguments().getString("BUNDLE_ANCHOR");
        // Positions inside the scroll view exist only after layout, so the anchor is handled by a
        // listener on the view tree rather than right away.
        if (anchor != null)
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollOnLayoutListener(this, anchor));
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.help_details_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // helpSectionView is null before onCreateView, so these items are handled only once
        // content exists. Every other item goes to the superclass.
        if (item.getItemId() == ViewIds.expandAll && helpSectionView != null) {
            helpSectionView.expandAll();
            return true;
        } else if (item.getItemId() == ViewIds.collapseAll && helpSectionView != null) {
            helpSectionView.collapseAll();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void openSection(String section, String anchor) {
        // Returns quietly when the fragment is detached, because there is then no fragment manager
        // to use.
        if (getSherlockActivity() == null)
            return;

        HelpDetailFragment fragment = new HelpDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_SECTION", section);
        bundle.putString("BUNDLE_ANCHOR", anchor);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSherlockActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.helpDetailFrameLayout, fragment);
        // The back stack entry lets Back return to the section that held the link. A null anchor
        // means the new fragment adds no layout listener.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
