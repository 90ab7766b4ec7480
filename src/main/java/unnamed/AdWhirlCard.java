/*
 * Card that inflates the adwhirl layout with no parent, leaving CardManager to attach it; it keeps
 * BaseCard's offline rule, and hiding or destroying does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.pririria.adlocus.AdError;
import com.pririria.adlocus.AdLocusLayout;
import com.pririria.adlocus.AdLocusListener;
import com.pririria.adlocus.AdLocusMarker;

public class AdWhirlCard extends BaseCard {
    private final Activity activity2;
    private View view;

    public AdWhirlCard(Activity activity, CardContainer host) {
	super(activity, host);
	activity2 = activity;
    }

    @Override
    public int getHeight() {
	return 50;
    }

    @Override
    public View createView() {
	view = LayoutInflater.from(activity2).inflate(AdWhirlLayoutIds.adwhirl, null);
	// An ad that does not come hands the place on to the next card.
	((AdLocusLayout) view).setListener(new AdLocusListener() {
	    @Override
	    public void onReceiveAd(AdLocusMarker marker) {
	    }

	    @Override
	    public void onFailedToReceiveAd(AdLocusMarker marker, AdError error) {
		host.postRefresh();
	    }
	});

	return view;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
    }
}
