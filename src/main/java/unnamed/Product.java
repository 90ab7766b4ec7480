/*
 * Immutable holder for one product's description and price, plus the controller that loaded it.
 */
package unnamed;

class Product {
    final LoginController owner;
    final String description;
    final double price;

    Product(LoginController owner, String description, double price) {
        this.owner = owner;
        this.description = description;
        this.price = price;
    }
}
