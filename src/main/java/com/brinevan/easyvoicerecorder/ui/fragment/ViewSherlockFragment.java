/*
 * Base of the fragments that show one of the app's views (About, Contact us) inside another screen.
 */
package com.brinevan.easyvoicerecorder.ui.fragment;

import com.actionbarsherlock.app.SherlockFragment;

public abstract class ViewSherlockFragment extends SherlockFragment {
}
