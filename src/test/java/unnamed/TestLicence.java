/*
 * Test-only access to the licence: each test starts unlicensed (the licence state is static and
 * would otherwise carry over from an earlier test), and a test may grant it as a completed
 * purchase does.
 */
package unnamed;

public final class TestLicence {
    private TestLicence() {
    }

    public static void reset() {
        LoginController.sharedFlag = null;
        LoginController.sharedHelper = null;
        KiiLoginManager.getInstance().resetState();
    }

    public static void grant() {
        KiiLoginManager.getInstance().markLicensedAndNotify();
    }
}
