/*
 * Repositions CardManager on connectivity broadcasts. When it comes back online while the last
 * card is showing, it restarts from index 0. When it goes offline while an earlier card is
 * showing, it jumps to the last card. Nothing changes when no card view is on screen.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {
    final CardManager manager;

    NetworkChangeReceiver(CardManager manager) {
	this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	if(manager.isNetworkConnected() && shouldRestartFromStart()) {
	    restartFromStart();
	} else if(!manager.isNetworkConnected() && shouldMoveToLastCard()) {
	    moveToLastCard();
	}
    }

    private boolean shouldRestartFromStart() {
	// hasCurrentView is tested first, which also keeps isOnLastCard from indexing an empty list,
	// since a view exists only after a card was taken.
	return manager.hasCurrentView() && isOnLastCard();
    }

    private boolean shouldMoveToLastCard() {
	return manager.hasCurrentView() && !isOnLastCard();
    }

    private boolean isOnLastCard() {
        // Compares by reference against the final list entry.
        return manager.currentCard == manager.cards.get(manager.cards.size() - 1);
    }

    private void restartFromStart() {
	resetIndex();
	manager.refresh();
    }

    private void resetIndex() {
	manager.currentIndex = 0;
    }

    private void moveToLastCard() {
	manager.resetIndex();
	manager.refresh();
    }
}
