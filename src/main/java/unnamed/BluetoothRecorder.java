/*
 * Opens a Bluetooth SCO audio link for recording and runs a deferred command once the link is up.
 * startBluetooth stores the command in pendingCommand and asks AudioManager to start SCO. The
 * connection callbacks then either post an OnConnectedRunnable that runs the command 500 ms later,
 * or tear the link down when nothing was waiting. The connected flag and pendingCommand are the
 * state shared by these calls and by OnConnectedRunnable, which clears the command after running
 * it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public class BluetoothRecorder {
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * delayed runnable runs on that thread.
     */
    private final Handler handler = new Handler();
    private final Context context;
    private final RecordingSettings settings;
    /**
     * Set only by the connect and disconnect callbacks; stopBluetooth asks AudioManager to stop
     * SCO only while this is true.
     */
    private boolean connected;
    /**
     * Package-private so OnConnectedRunnable can run and clear it. A non-null value means a start
     * is in progress.
     */
    BluetoothCommand pendingCommand;

    public BluetoothRecorder(Context context, RecordingSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public void onBluetoothConnected() {
        AppLog.log("Bluetooth connected");

        connected = true;

        // When no recording is active the connection is left alone. When a recording is active and
        // no command is waiting, the link is stopped.
        if (this.settings.isBluetoothRecordingEnabled()) {
            if (this.pendingCommand != null) {
                // The command runs after a 500 ms delay rather than inside the callback. By then a
                // disconnect may have nulled it, and the runnable checks for that.
                this.handler.postDelayed(new OnConnectedRunnable(this), 500L);
            } else {
                AppLog.log("Bluetooth is connected, but now we're stopping it because we weren't expecting to start recording.");
                stopBluetooth();
            }
        }
    }

    public void onBluetoothDisconnected() {
        AppLog.log("Bluetooth disconnected.");
        connected = false;
        pendingCommand = null;
    }

    @TargetApi(8)
    public boolean startBluetooth(BluetoothCommand command) {
        boolean result = false;

        // Does nothing and returns false when no recording is active or a start is already
        // pending. This keeps a second call from replacing the waiting command.
        if ((this.settings.isBluetoothRecordingEnabled()) && (this.pendingCommand == null)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if ((bluetoothAdapter != null) && (bluetoothAdapter.isEnabled())) {
                boolean isPhoneOrHeadset = false;
                try {
                    // Look for a paired device whose class is one of the audio headset/hands-free kinds
                    for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                        int c = device.getBluetoothClass().getDeviceClass();

                        if ((c == 1032) || (c == 1028) || (c == 1040) || (c == 1048) || (c == 1032)) {
                            isPhoneOrHeadset = true;
                        }
                    }
                } catch (Exception e) {
                    AppLog.logException(e);
                }

                // A missing headset only produces a toast. SCO is still started and true is still
                // returned.
                if (!isPhoneOrHeadset) {
                    MessageReporter.showMessage(this.context, MessageType.TOAST, this.context.getString(ResourceIds.bluetoothMicrophoneNotFound));
                }

                // Must come before the assignment below, because stopBluetooth nulls
                // pendingCommand. Reversing the two lines would drop the new command.
                stopBluetooth();
                this.pendingCommand = command;
                AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.startBluetoothSco();

                result = true;
            } else {
                MessageReporter.showMessage(this.context, MessageType.CALLBACK, this.context.getString(ResourceIds.bluetoothOffOrNotSupported));
            }
        }

        return result;
    }

    @TargetApi(8)
    public void stopBluetooth() {
        pendingCommand = null;
        if (connected) {
            AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.stopBluetoothSco();
        }
    }

    public boolean isStartPending() {
        return this.pendingCommand != null;
    }

    /**
     * The order matters: cancel the recording first, then turn off Bluetooth mic use, then discard
     * what was recorded.
     */
    public static void resetRecorder(RecordingSettings settings) {
        settings.resetSampleRate();
        settings.setUsingStereo(false);
        settings.resetAudioInput();
    }
}
