/*
 * Decides on a worker thread whether the signed-in user has an order whose product_id equals the
 * owner's appId, then routes the answer on the main thread. The result has three states: true for
 * a match, false for no match, and null when the query fails. The static
 * LoginController.sharedFlag holds the last result for every later task.
 */
package unnamed;

import android.os.AsyncTask;

class PurchaseCheckTask extends AsyncTask<Void, Void, Boolean> {
    final LoginController owner;

    PurchaseCheckTask(LoginController owner) {
        this.owner = owner;
    }

    @Override
    protected Boolean doInBackground(Void... args) {
        return checkPurchased(args);
    }

    @Override
    protected void onPostExecute(Boolean premiumInstalled) {
        applyPurchaseResult(premiumInstalled);
    }

    protected Boolean checkPurchased(Void... args) {
        // Our flag has been cached. Short-circuit:
        if (LoginController.sharedFlag != null) {
            // A cached true or false returns without touching the database.
            return LoginController.sharedFlag;
        }

        try {
            // The query has no filter, so every order comes back sorted by _created, and the first
            // one whose product_id matches wins.
            Query query = new Query(null);
            query.orderBy("_created");
            UserSession.restore(UserSession.current().token());
            QueryResult results = Database.user().collection("orders").query(query);
            // A null result, a null item list and an empty list all fall through to false.
            if (results != null && results.getItems() != null && results.getItems().size() > 0) {
                for (Object item : results.getItems()) {
                    DataObject obj = (DataObject) item;
                    if (obj.getString("product_id").equals(owner.appId)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while querying or comparing ends in null, which the main thread shows
            // as an error.
            AppLog.error(e);
            return null;
        }

        return false;
    }

    /**
     * Called on the main thread by onPostExecute; hiding the loading state comes first so it
     * clears on every outcome.
     */
    protected void applyPurchaseResult(Boolean premiumInstalled) {
        owner.view.hideLoading();

        // Cache the result; a null result is cached as well, so the next run queries again.
        LoginController.sharedFlag = premiumInstalled;

        if (premiumInstalled == null) {
            owner.view.showError();
        } else if (premiumInstalled) {
            owner.onPurchaseSuccess();
        } else {
            owner.fetchProducts();
        }
    }
}
