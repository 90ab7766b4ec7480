/*
 * Opens another help section, scrolled to an anchor, when a link inside a section is tapped.
 */
package com.brinevan.easyvoicerecorder.ui.view;

public interface HelpSectionListener {
    void openSection(String section, String anchor);
}
