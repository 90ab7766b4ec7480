/*
 * Stand-in for the cloud service's purchase callback.
 */
package unnamed;

public interface PurchaseCallback {
    void onPurchaseComplete(PurchaseRequest request);

    void onPurchaseError(int code);
}
