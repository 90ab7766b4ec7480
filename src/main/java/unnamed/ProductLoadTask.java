/*
 * Loads on a worker thread the product record whose product_id equals the owner's appId, then
 * shows its description and price on the main thread. A found Product is cached in the static
 * LoginController.sharedHelper, so later tasks skip the query. A missing record and a failed query
 * both yield null and lead to the no-product view.
 */
package unnamed;

import android.os.AsyncTask;

class ProductLoadTask extends AsyncTask<Void, Void, Product> {
    final LoginController owner;

    ProductLoadTask(LoginController owner) {
        this.owner = owner;
    }

    @Override
    protected Product doInBackground(Void... args) {
        return loadProduct(args);
    }

    @Override
    protected void onPostExecute(Product product) {
        applyProduct(product);
    }

    protected Product loadProduct(Void... args) {
        // The product has been cached. Short-circuit:
        if (LoginController.sharedHelper != null) {
            // A cached Product is returned as is, without a new query.
            return LoginController.sharedHelper;
        }

        try {
            // Unlike the orders query, this one filters on _dataType "product" and reads the
            // shared products collection rather than a user one.
            Query query = new Query(Filters.equal("_dataType", "product"));
            query.orderBy("_created");
            QueryResult results = Database.collection("products").query(query);
            if (results != null && results.getItems() != null && results.getItems().size() > 0) {
                for (Object item : results.getItems()) {
                    DataObject obj = (DataObject) item;
                    if (obj.getString("product_id").equals(owner.appId)) {
                        String desc = obj.getString("desc");
                        // Price is read as a double and formatted only when shown.
                        double price = obj.getDouble("price");

                        return new Product(owner, desc, price);
                    }
                }
            }
        } catch (Exception e) {
            AppLog.error(e);
            return null;
        }

        // No matching record gives the same null as a failure, so the view cannot tell the two
        // apart.
        return null;
    }

    /**
     * Runs on the main thread after loadProduct returns.
     */
    protected void applyProduct(Product helper) {
        owner.view.hideLoading();

        // Cache the result; a null result is cached as well, so the next run queries again.
        LoginController.sharedHelper = helper;

        if (helper == null) {
            owner.view.showNoProduct();
        } else {
            // Double.toString formats the price, e.g. 2.5 becomes "2.5" and 3 becomes "3.0".
            owner.view.showProduct(helper.description, Double.toString(helper.price));
        }
    }
}
