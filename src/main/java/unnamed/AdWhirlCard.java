/*
 * Card that inflates the adwhirl layout with no parent, leaving CardManager to attach it; it keeps
 * BaseCard's offline rule, and hiding or destroying does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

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

	return view;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
    }
}
