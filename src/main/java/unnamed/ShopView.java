/*
 * Display callbacks driven by a controller; the purchase and product tasks call hideLoading first,
 * then showError, showProduct or showNoProduct.
 */
package unnamed;

public interface ShopView {
    void hideLoading();

    void showMessage(int resId);

    void showPrice(String currencyCode, String price);

    void showError();

    void showPurchaseNotice(String message, String learnMoreLink);

    void showDescription(String description, String learnMoreLink);

    void showUpsell(String title, String message);

    void showTrial(String startMessageLine1, String startMessageLine2);

    /**
     * The price arrives already as text, e.g. "3.0" from Double.toString.
     */
    void showProduct(String description, String price);

    void showNoProduct();
    void finish();
}
