package unnamed;

/**
 * Outcomes a strategy reports; CachedLicenseStrategy calls exactly one per check.
 */
interface LicenseCheckCallback {
    void onAllowed();
    void onDenied();
}
