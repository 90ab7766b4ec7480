/*
 * Answers whether the device reports at least one proximity sensor, using the SensorManager
 * obtained from the given Context.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public class ProximitySensorChecker {
	public static boolean hasProximitySensor(Context context) {
		final SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		final List<Sensor> proximitySensors = sm.getSensorList(Sensor.TYPE_PROXIMITY);
		// A null sensor list and an empty one both count as no sensor.
		return proximitySensors != null && !proximitySensors.isEmpty();
	}
}
