package unnamed;

/**
 * Resample some audio.
 */
abstract class Resampler {

    /**
     * Run audio resample over data.
     *
     * @param data the data to be resampled.
     * @param numRead number of samples in data.
     * @return the new number of samples.
     */
    abstract int process(short[] data, int numRead);

}
