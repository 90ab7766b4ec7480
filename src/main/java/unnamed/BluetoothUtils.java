/*
 * Static helpers that report whether the device has a Bluetooth adapter and whether it is on. They
 * can also ask the user to turn the adapter on.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

public class BluetoothUtils {
    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isBluetoothEnabled() {
        // The && short-circuits, so isEnabled is called only when an adapter exists.
        return (isBluetoothSupported()) && (BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    public static void requestBluetoothEnable(Activity activity, int requestCode) {
        // Prompts only when an adapter exists and is off. The user's answer comes back to the
        // activity's onActivityResult under requestCode.
        if ((isBluetoothSupported()) && (!isBluetoothEnabled())) {
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
