/*
 * Receives the purchase outcome: completion goes to onPurchaseSuccess, while an error code becomes
 * a message for the license listener before the view closes.
 */
package unnamed;

class ProductCallback implements PurchaseCallback {
    final LoginController controller;

    ProductCallback(LoginController controller) {
	this.controller = controller;
    }

    @Override
    public void onPurchaseComplete(PurchaseRequest request) {
	// Purchase successful
	controller.onPurchaseSuccess();
    }

    @Override
    public void onPurchaseError(int code) {
	String error = KiiPurchases.getErrorMessage(controller.activity, code);
	controller.kii.notifyFailure(error);

	controller.view.finish();
    }
}
