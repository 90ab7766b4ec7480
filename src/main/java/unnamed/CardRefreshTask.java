/*
 * Runs CardManager.refresh as a later handler message rather than as a nested call.
 */
package unnamed;

class CardRefreshTask implements Runnable {
    final CardManager manager;

    CardRefreshTask(CardManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.refresh();
    }
}
