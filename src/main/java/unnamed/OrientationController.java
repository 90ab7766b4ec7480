/*
 * Applies a ScreenOrientation choice to the wrapped Activity by requesting the matching
 * ActivityInfo orientation.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationController {
	private final Activity activity;

	public OrientationController(Activity activity) {
		this.activity = activity;
	}

	public void setOrientation(ScreenOrientation o) {
		// AUTO, and also a null argument, fall to the last branch and request an unspecified
		// orientation, leaving the choice to the system.
		if (o == ScreenOrientation.PORTRAIT)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else if (o == ScreenOrientation.LANDSCAPE)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}
}
