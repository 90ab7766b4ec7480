package unnamed;

/**
 * Receives either a license grant or a failure message.
 */
public interface StatusListener {
    void onGranted();
    void onFailure(String errorMessage);
}
