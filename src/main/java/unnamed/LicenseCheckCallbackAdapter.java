package unnamed;

/**
 * Writes a strategy's answer into LicenseCheckerBase's static flags. A denial counts as allowed
 * when the owner permits offline use. Otherwise both flags are cleared, so the next checkLicense
 * runs the strategy again.
 */
class LicenseCheckCallbackAdapter implements LicenseCheckCallback {
    final LicenseCheckerBase owner;

    LicenseCheckCallbackAdapter(LicenseCheckerBase owner) {
	this.owner = owner;
    }

    @Override
    public void onAllowed() {
        LicenseCheckerBase.checkCompleted = true;
        LicenseCheckerBase.licensed = true;
    }

    @Override
    public void onDenied() {
        // Grant access anyway when offline use is allowed.
        if (owner.isOfflineAllowed()) {
            onAllowed();
        } else {
            LicenseCheckerBase.checkCompleted = false;
            LicenseCheckerBase.licensed = false;
        }
    }
}
