/*
 * Runs a chain of themed dialogs for logging in, registering and confirming an upgrade purchase,
 * with a LoginController choosing which dialog comes next. This activity implements ShopView for
 * that controller. onCreate sets a blank full-screen view that finishes the activity when tapped,
 * then builds the controller and starts it at once with onLoginAttempt. Each show method builds
 * one dialog and routes its buttons and dismiss or cancel events back to the controller through
 * small listener classes that keep a reference to this activity. The stopped flag, set in onStop,
 * stops all later dialogs and stops hideLoading from dismissing anything.
 */
package com.brinevan.billing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import unnamed.FormFieldIds;
import unnamed.KiiLoginManager;
import unnamed.LoginController;
import unnamed.LoginLayoutIds;
import unnamed.ShopView;
import unnamed.StringIds;
import unnamed.ThemeIds;

public class KiiWrapperActivity extends Activity implements ShopView {
	private static final String TAG = KiiWrapperActivity.class.getSimpleName();
	/**
	 * Holds only the most recent progress dialog, because showMessage overwrites it on every call.
	 * hideLoading therefore dismisses only the last one shown.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Set once in onStop and never cleared in this class, so this instance shows no more dialogs
	 * after its first stop.
	 */
	private boolean stopped = false;
	/**
	 * Package-private so the listener classes in this package can call the controller directly. It
	 * is assigned in onCreate, so the listeners and onStop depend on onCreate having run.
	 */
	LoginController presenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
		presenter = new LoginController(this, this, KiiLoginManager.getInstance());
		// The first dialog comes from the controller through this call, not from the activity
		// itself.
		presenter.onLoginAttempt();
	}
	private void initContentView() {
		// An empty view that fills the screen. A tap on this backdrop, outside any dialog,
		// finishes the activity through CloseClickListener.
		View content = new View(this);
		content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		content.setOnClickListener(new CloseClickListener(this));
		setContentView(content);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// The controller is told before stopped is set, so any dialog it asks for during this call
		// still passes the stopped check.
		presenter.onBackPressed();
		stopped = true;
	}
	@Override
	public void showPrice(String email, String password) {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			// The form is inflated through its own AppTheme wrapper, so its fields get the same
			// theme as the dialog built by createDialogBuilder.
			ContextThemeWrapper themedContext = new ContextThemeWrapper(this, ThemeIds.AppTheme);
			LayoutInflater layoutInflater = LayoutInflater.from(themedContext);
			View loginLayout = layoutInflater.inflate(LoginLayoutIds.login, null);
			EditText emailEditText = (EditText) loginLayout.findViewById(FormFieldIds.email_address);
			EditText passwordEditText = (EditText) loginLayout.findViewById(FormFieldIds.password);
			emailEditText.setText(email);
			passwordEditText.setText(password);
			builder.setTitle(StringIds.login_title);
			builder.setView(loginLayout);
			builder.setPositiveButton(StringIds.login_title, new LoginClickListener(this, emailEditText, passwordEditText));
			builder.setNeutralButton(StringIds.register_title, new RegisterButtonClickListener(this, emailEditText, passwordEditText));
			builder.setNegativeButton(android.R.string.cancel, new LoginNegativeClickListener(this));
			builder.setOnCancelListener(new LoginCancelListener(this));
			builder.show();
		}
	}
	/**
	 * Every dialog gets a new ContextThemeWrapper with AppTheme, so dialogs use that theme rather
	 * than the activity's own.
	 */
	private AlertDialog.Builder createDialogBuilder() {
		final ContextThemeWrapper themedBuilderContext = new ContextThemeWrapper(this, ThemeIds.AppTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(themedBuilderContext);
		return builder;
	}
	@Override
	public void showPurchaseNotice(String email, String password) {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			builder.setMessage(StringIds.login_failed);
			AlertDialog alertDialog = builder.create();
			alertDialog.setOnDismissListener(new LoginFailedDismissListener(this, email, password));
			alertDialog.show();
		}
	}
	@Override
	public void showDescription(String email, String password) {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			ContextThemeWrapper themedContext = new ContextThemeWrapper(this, ThemeIds.AppTheme);
			LayoutInflater layoutInflater = LayoutInflater.from(themedContext);
			View loginLayout = layoutInflater.inflate(LoginLayoutIds.register, null);
			EditText emailEditText = (EditText) loginLayout.findViewById(FormFieldIds.email_address);
			EditText passwordEditText = (EditText) loginLayout.findViewById(FormFieldIds.password);
			EditText confirmEditText = (EditText) loginLayout.findViewById(FormFieldIds.confirm_password);
			emailEditText.setText(email);
			passwordEditText.setText(password);
			builder.setTitle(StringIds.register_title);
			builder.setView(loginLayout);
			builder.setPositiveButton(StringIds.register_title, new RegisterClickListener(this, emailEditText, passwordEditText, confirmEditText));
			builder.setNegativeButton(android.R.string.cancel, new RegisterNegativeClickListener(this, emailEditText, passwordEditText));
			builder.setOnCancelListener(new RegisterCancelListener(this, emailEditText, passwordEditText));
			builder.show();
		}
	}
	@Override
	public void showUpsell(String email, String password) {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			builder.setMessage(StringIds.passwords_do_not_match);
			AlertDialog alertDialog = builder.create();
			alertDialog.setOnDismissListener(new PasswordsMismatchDismissListener(this, email, password));
			alertDialog.show();
		}
	}
	@Override
	public void showTrial(String email, String password) {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			builder.setMessage(StringIds.register_failed);
			AlertDialog alertDialog = builder.create();
			alertDialog.setOnDismissListener(new RegisterFailedDismissListener(this, email, password));
			alertDialog.show();
		}
	}
	@Override
	public void showMessage(int messageId) {
		if (!stopped) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(messageId));
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}
	@Override
	public void hideLoading() {
		// Nothing is dismissed once the activity has stopped. Any exception from dismiss is
		// swallowed, so the controller's callback carries on.
		if (!stopped && progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
		}
	}
	@Override
	public void showProduct(String description, String price) {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			builder.setMessage(getString(StringIds.kii_upgrade_iap_confirmation, description, price));
			builder.setPositiveButton(android.R.string.ok, new UpgradeConfirmClickListener(this, description, price));
			builder.setNegativeButton(android.R.string.cancel, new UpgradeCancelClickListener(this));
			builder.setOnCancelListener(new UpgradeCancelListener(this));
			builder.show();
		}
	}
	@Override
	public void showError() {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			builder.setMessage(StringIds.kii_cloud_purchase_fetch_failed);
			AlertDialog alertDialog = builder.create();
			alertDialog.setOnDismissListener(new PurchaseFetchDismissListener(this));
			alertDialog.show();
		}
	}
	@Override
	public void showNoProduct() {
		if (!stopped) {
			AlertDialog.Builder builder = createDialogBuilder();
			builder.setMessage(StringIds.kii_cloud_product_fetch_failed);
			AlertDialog alertDialog = builder.create();
			alertDialog.setOnDismissListener(new ProductFetchDismissListener(this));
			alertDialog.show();
		}
	}
}
