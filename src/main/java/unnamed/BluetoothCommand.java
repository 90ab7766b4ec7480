/*
 * A recorder action held back until the Bluetooth microphone is connected.
 */
package unnamed;

public abstract class BluetoothCommand {
    public abstract void execute();
}
