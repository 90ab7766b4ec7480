/*
 * Single-pane help page for one section passed in BUNDLE_SECTION, rendered by a HelpView into the
 * layout's scroll view. An optional BUNDLE_ANCHOR scrolls to a point once layout happens. Links to
 * other sections open a new instance of this activity on top, so Back returns to the page that
 * linked.
 */
package com.brinevan.easyvoicerecorder.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.brinevan.easyvoicerecorder.ui.view.HelpSectionListener;
import com.brinevan.easyvoicerecorder.ui.view.HelpView;

import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class HelpDetailActivity extends ScreenSherlockActivity implements HelpSectionListener {
    HelpView helpView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final String section = getIntent().getStringExtra("BUNDLE_SECTION");
        // Only the three known section names set a title; any other name keeps the activity's
        // default title.
        if (section.equals("faq")) {
            setTitle(ResourceIds.helpItemFAQ);
        } else if (section.equals("troubleshooting")) {
            setTitle(ResourceIds.helpItemTroubleshooting);
        } else if (section.equals("bad_devices")) {
            setTitle(ResourceIds.helpItemDevicesWithKnownIssues);
        }

        setContentView(LayoutIds.help_detail);
        final ScrollView scrollView = (ScrollView) findViewById(ViewIds.scrollView);
        helpView = new HelpView(this, section, getLayoutInflater(), scrollView, this);
        helpView.populate();

        final String anchor = getIntent().getStringExtra("BUNDLE_ANCHOR");
        if (anchor != null) {
            // Scrolling is deferred to a global layout listener because the populated views have
            // no positions until the scroll view is laid out.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToAnchorListener(this, scrollView, anchor));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getSupportMenuInflater().inflate(MenuIds.help_details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so that both expand and collapse report the item as handled; other items,
        // including home, go to the base class.
        boolean result = true;

        if (item.getItemId() == ViewIds.expandAll) {
            helpView.expandAll();
        } else if (item.getItemId() == ViewIds.collapseAll) {
            helpView.collapseAll();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void openSection(final String section, final String anchor) {
        Intent intent = new Intent(this, HelpDetailActivity.class);
        intent.putExtra("BUNDLE_SECTION", section);
        intent.putExtra("BUNDLE_ANCHOR", anchor);
        startActivity(intent);
    }
}
