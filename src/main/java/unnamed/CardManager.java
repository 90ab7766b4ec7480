/*
 * Shows one card at a time in a container. refresh hides what is on screen and shows the card at
 * currentIndex. When that card gives no view and another follows, refresh is posted again through
 * the handler, so skipped cards are passed one message at a time. NetworkChangeReceiver is
 * registered in the constructor and removed in onDestroy, and it moves the index between the first
 * and the last card.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardManager implements CardContainer {
    protected final static String TAG = CardManager.class.getSimpleName();

    /**
     * The newest card comes first, because addCard inserts at index 0: adding A, B and then C
     * gives [C, B, A], so the card added first ends up last.
     */
    final List cards = new ArrayList();
    int currentIndex;
    Card currentCard;

    private final Activity activity;
    /**
     * Built on the constructing thread, so that thread needs a Looper, and every posted refresh
     * runs on it.
     */
    private final Handler handler = new Handler();
    private final ViewGroup container;
    private final float density;
    private final ConnectivityManager connectivityManager;
    private final BroadcastReceiver networkReceiver;
    private View currentView;

    public CardManager(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        density = activity.getResources().getDisplayMetrics().density;

        connectivityManager = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);

        networkReceiver = new NetworkChangeReceiver(this);
        activity.registerReceiver(networkReceiver, new IntentFilter(
                                      ConnectivityManager.CONNECTIVITY_ACTION));
    }

    final boolean isNetworkConnected() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Points at the last card, the first one added; refresh jumps here whenever the network is
     * down.
     */
    final void resetIndex() {
        currentIndex = cards.size() - 1;
    }

    public void addCard(Card card) {
        cards.add(0, card);
        updateContainerHeight();
    }

    private void updateContainerHeight() {
        // Uses the front card, the one just added: a height of 50 at density 1.5 gives 75 pixels,
        // with the cast dropping any fraction.
        container.setMinimumHeight((int) (((Card) cards.get(0)).getHeight() * density));
    }

    public boolean hasCurrentView() {
	return currentView != null;
    }

    public void refresh() {
	if (!isNetworkConnected()) {
	    resetIndex();
	}

	if (currentView != null) {
	    container.removeView(currentView);
	    currentView = null;

	    if (currentCard != null) {
		currentCard.onHide();
		currentCard = null;
	    }
	}
	// Once the index passes the end, nothing new is shown and the chain of posted refreshes stops.
	if (currentIndex < cards.size()) {
	    showNextCard();
	}
    }

    private void showNextCard() {
        // The index advances before shouldShow is checked, so a declined card still uses up its
        // turn.
        currentCard = (Card) cards.get(currentIndex++);
	if (currentCard.shouldShow()) {
	    container.setMinimumHeight((int) (currentCard.getHeight() * density));

	    try {
		currentView = currentCard.createView();
		if(currentView != null) {
		    container.addView(currentView);
		}
	    } catch (Exception e) {
		// A failing card is logged and treated like one that declined, because currentView stays
		// null.
		AppLog.logException(e);
	    }
	}

        // Nothing was shown, so move on to the next card, if there is one.
        if (currentView == null && currentIndex < cards.size()) {
            postRefresh();
        }
    }

    public void postRefresh() {
        handler.post(new CardRefreshTask(this));
    }

    public void onResume() {
        for (Card c : (List<Card>) cards) {
            c.onResume();
        }
    }

    public void onDestroy() {
        for (Card c : (List<Card>) cards) {
            c.onDestroy();
        }

        // Releases the receiver the constructor registered, so this must run once for each
        // manager.
        activity.unregisterReceiver(networkReceiver);
    }
}
