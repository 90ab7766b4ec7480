/*
 * Help menu that works in one or two panes, decided each time by whether the layout contains
 * helpDetailFrameLayout. In two-pane mode, pages and screens replace the fragment in that frame;
 * in single-pane mode they open as separate activities. openHelpPage, onHelpAction and onAbout
 * all go through this same check.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.brinevan.easyvoicerecorder.ui.fragment.AboutFragment;
import com.brinevan.easyvoicerecorder.ui.fragment.ContactUsFragment;
import com.brinevan.easyvoicerecorder.ui.fragment.AboutListener;
import com.brinevan.easyvoicerecorder.ui.fragment.HelpActionListener;
import com.brinevan.easyvoicerecorder.ui.fragment.HelpDetailFragment;
import com.brinevan.easyvoicerecorder.ui.fragment.HelpPageListener;

import unnamed.LayoutIds;
import unnamed.AppLog;
import unnamed.ViewIds;

public class HelpActivity extends ScreenSherlockFragmentActivity implements AboutListener, HelpActionListener, HelpPageListener {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(LayoutIds.help);

        // With saved state, the fragment manager has already restored the detail fragment, and
        // adding the FAQ again would replace it; the FAQ is added without back stack, so Back
        // leaves the activity instead of showing an empty pane.
        if (savedInstanceState == null && findViewById(ViewIds.helpDetailFrameLayout) != null) {
            // If there's a helpDetailFrameLayout, this is a two-pane version.
            // Hence, start with the FAQ visible.
            showHelpDetail("faq", false);
        }
    }

    @Override
    public void openHelpPage(final String page) {
        // Single-pane mode opens HelpDetailActivity, which reads the page from BUNDLE_SECTION, the
        // same key used for the fragment arguments.
        if (findViewById(ViewIds.helpDetailFrameLayout) == null) {
            final Intent intent = new Intent(this, HelpDetailActivity.class);
            intent.putExtra("BUNDLE_SECTION", page);
            startActivity(intent);
        } else {
            // Reload the fragment
            showHelpDetail(page, true);
        }
    }

    private void showHelpDetail(final String page, final boolean addToBackStack) {
        Fragment f = new HelpDetailFragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_SECTION", page);
        f.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.helpDetailFrameLayout, f);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    @Override
    public void onHelpAction() {
        // Both callbacks only choose a pair of screens; openScreen then picks the activity or the
        // fragment.
        openScreen(ContactUsActivity.class, ContactUsFragment.class);
    }

    @Override
    public void onAbout() {
        openScreen(AboutActivity.class, AboutFragment.class);
    }

    private void openScreen(Class<? extends Activity> activityClass, Class<? extends Fragment> fragmentClass) {
        if (findViewById(ViewIds.helpDetailFrameLayout) == null) {
            startActivity(new Intent(this, activityClass));
        } else {
            // newInstance needs a public no-argument constructor on the fragment class; any
            // failure is logged and nothing is shown.
            try {
                showFragment(fragmentClass.newInstance());
            } catch (Exception e) {
                AppLog.log(e);
            }
        }
    }

    private void showFragment(final Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.helpDetailFrameLayout, fragment);
        // Unlike the first FAQ page, these always join the back stack, so Back returns to the
        // previous detail.
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
