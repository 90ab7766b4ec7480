/*
 * Forwards any tap on the card's image to its clickHandler; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

class ImageCardClickListener implements View.OnClickListener {
    final ImageCard card;

    ImageCardClickListener(ImageCard card) {
	this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.clickHandler.onClick();
    }
}
