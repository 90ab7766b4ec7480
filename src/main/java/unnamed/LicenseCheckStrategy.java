package unnamed;

/**
 * One way of deciding a license, reporting the answer through the callback.
 */
interface
     LicenseCheckStrategy {
    void check(LicenseCheckCallback callback);
}
