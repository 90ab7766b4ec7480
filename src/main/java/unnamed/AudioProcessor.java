/*
 * Runs each captured buffer through the recording chain. The steps are silence counting, gating,
 * the start and end ramps, auto gain, waveform capture, and finally either writing through the
 * SampleConverter or, for a dropped buffer, only adding its duration to elapsedNanos. Gating, gain
 * and dropping apply only when the license callback reports a license.
 */
package unnamed;

import java.io.IOException;

/**
 * Audio processing helper.
 */
class AudioProcessor {

    /** Sample rate. */
    private final int sampleRate;
    /** Silence gate. */
    private final SilenceGate silenceGate;
    /** Peak sampler. */
    private final PeakSampler waveform;
    /** Encode the audio to a file. */
    private final AudioFileWriter writer;
    /** Convert between different sample rates. */
    private final SampleConverter converter;
    /** Silence counter. */
    private final SilenceCounter silenceCounter;
    /** Have we already applied fade. */
    private boolean fadeApplied = false;
    /** Callback for license checks. */
    private final LicenseChecker callback;
    /** Number of nanoseconds elapsed. */
    private long elapsedNanos;

    AudioProcessor(int numSamples, AudioFileWriter fileWriter, int outSampleRate, int silenceCountThreshold, AudioInListener silenceListener, LicenseChecker callback) {
        this.callback = callback;
        writer = fileWriter;
        sampleRate = outSampleRate;

        // The rate passed in as outSampleRate is the capture rate, so it is the converter's input;
        // the writer's own rate is the target.
        converter = new SampleConverter(fileWriter.is16Bit(), fileWriter.isStereo(), outSampleRate, fileWriter.getSampleRate(), numSamples);
        silenceCounter = new SilenceCounter(silenceCountThreshold, silenceListener);
        silenceGate = new SilenceGate();
        waveform = new PeakSampler(outSampleRate, fileWriter.isStereo(), numSamples);
    }

    /**
     * Process the given data.
     */
    void process(short[] a, int numRead, boolean reachedMaximumFileSize, SilenceMode noiseGateMode, short noiseThreshold, float autoGain, RecordingBuffer waveSink) throws IOException {
        // Silence is counted on the raw buffer, before gating or gain can change it.
        silenceCounter.checkSilence(a, numRead);
        if (callback.isLicensed())
            silenceGate.gate(a, numRead, noiseGateMode, noiseThreshold);
        // Without a license the gate is never consulted; with one, silent buffers skip the ramps
        // and gain.
        if (!callback.isLicensed() || !silenceGate.isSilent()) {
            // Normal handling.
            if (!fadeApplied && !reachedMaximumFileSize) {
                // The first buffer that is written ramps up from zero, which prevents a click at
                // the start.
                VolumeFades.rampUp(a, numRead);
                fadeApplied = true;
            } else if (fadeApplied && reachedMaximumFileSize)
                VolumeFades.rampDown(a, numRead);
            // autoGain is extra gain above unity; for example, 0.5 scales samples by 1.5.
            if (callback.isLicensed() && autoGain > 0)
                VolumeFades.scale(a, numRead, 1f + autoGain);
        }
        // The waveform shows the processed samples, including gated zeros.
        if (waveSink != null)
            waveform.collect(a, numRead, waveSink);
        // A dropped buffer is not written; its duration is counted instead. For example, 4410
        // samples at 44100 Hz add 100,000,000 ns.
        if (callback.isLicensed() && silenceGate.consumeDrop())
            elapsedNanos += (long) ((double) numRead / sampleRate * 1E09);
        else
            converter.process(a, numRead, writer);
    }

    /**
     * Get number of nanoseconds counted.
     * @return number of nanoseconds.
     */
    long getElapsedNanos() {
        return elapsedNanos;
    }

}
