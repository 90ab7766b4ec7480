/*
 * Card that shows a fixed image resource and forwards taps through ImageCardClickListener to a
 * CardClickHandler.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

public class ImageCard extends BaseCard {
    private final int imageResId;
    final CardClickHandler clickHandler;

    public ImageCard(Activity activity, CardContainer host, CardClickHandler clickHandler, int imageResId) {
	super(activity, host);
	this.clickHandler = clickHandler;
	this.imageResId = imageResId;
    }

    @Override
    public boolean shouldShow() {
	// Overrides BaseCard so that this card is offered even while the device is offline.
	return true;
    }

    @Override
    public int getHeight() {
	// CardManager multiplies this by display density, so 50 becomes 100 pixels at density 2.0.
	return 50;
    }

    @Override
    public View createView() {
	ImageView imageView = new ImageView(activity);
	imageView.setImageResource(imageResId);
	imageView.setOnClickListener(new ImageCardClickListener(this));

	return imageView;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
    }
}
