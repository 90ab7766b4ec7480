/*
 * Stand-in for the cloud service's purchase order.
 */
package unnamed;

public class PurchaseRequest {
    final String description;
    final String title;
    final String price;
    final String productId;
    final String userId;

    public PurchaseRequest(String description, String title, String price, String productId, String userId) {
        this.description = description;
        this.title = title;
        this.price = price;
        this.productId = productId;
        this.userId = userId;
    }
}
