package unnamed;

import android.app.Activity;

/**
 * Operations every license checker offers: query the result, start a check and show a license
 * screen.
 */
public interface
     LicenseChecker {
    boolean isLicensed();
    boolean isServerBased();
    void showLicenseUi(Activity activity);
    void checkLicense();
}
