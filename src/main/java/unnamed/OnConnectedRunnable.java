/*
 * Runs the command BluetoothRecorder stored for the Bluetooth connection, then clears it so that a
 * later connection cannot run it again.
 */
package unnamed;

class OnConnectedRunnable implements Runnable {
    OnConnectedRunnable(BluetoothRecorder recorder) {
        this.owner = recorder;
    }

    @Override
    public void run() {
        if (this.owner.pendingCommand != null) {
            this.owner.pendingCommand.execute();
            this.owner.pendingCommand = null;
        } else {
            AppLog.logWarning("Bluetooth connected but commandToRunOnBluetoothConnected was null inside Runnable!");
        }
    }

    final BluetoothRecorder owner;
}
