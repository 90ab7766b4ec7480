/*
 * Supplies a fixed default bitrate constant through an instance method.
 */
package unnamed;

public class BitrateDefaults {
	public int getDefaultBitrate() {
		return 91500;
	}
}
