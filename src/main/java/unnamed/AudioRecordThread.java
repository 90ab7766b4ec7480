/*
 * Runs one recording session on its own thread. It prepares the AudioFileWriter, opens an
 * AudioRecord and attaches the platform audio effects on Jelly Bean or later. It then reads 16-bit
 * PCM chunks and hands them to an AudioProcessor until requestStop is called. Gain, silence mode,
 * noise-gate level, read divisor and sink are volatile, so preference callbacks and other threads
 * can change them while the loop reads them on every chunk. Teardown always releases the recorder
 * and effects, closes the writer, reports any failure to the listener and unregisters the
 * preference listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The Audio recording thread is a thread that records and saves audio that is
 * read from an {@link AudioRecord}.
 */
@SuppressWarnings("deprecation")
public class AudioRecordThread extends Thread implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Set by requestStop and checked at the top of each loop pass, so a stop takes effect only
	 * after the current read and process step.
	 */
	private volatile boolean quit;
	private volatile SilenceMode silenceMode;
	private volatile short noiseGateLevel;
	private volatile float gain;
	/**
	 * Stays -1 until the recorder has started; getElapsedNanos treats -1 as not started.
	 */
	private volatile long startTime;
	/**
	 * Copied from the processor after each chunk and subtracted from the elapsed time.
	 */
	private volatile long pausedNanos;
	/**
	 * Divides one second of samples to size each read; 1 means one-second reads, and 0 makes the
	 * loop's division throw.
	 */
	private volatile int readDivisor;
	private volatile RecordingBuffer sink;
	
	// ============= Instance Variables =======================================
	// The Recording Settings Object that is used throughout the App to run the Audio recording
	// states.
	private final RecordingSettings settings;
	// The Encoder that Recorded Audio Data is Written to when the Audio Recording is started via
	// the startRecording call here.
	private final AudioFileWriter encoder;
	private final AudioInListener listener;
	private final Context context;
	private final boolean append;
	/**
	 * Checked once in run to pick the audio source; when it reports unlicensed, recording uses the
	 * microphone.
	 */
	private final LicenseChecker deviceInfo;
    // The Wrapper for the Android OS Noise Suppressor Audio Effect that is applied to
    // the recorded Audio prior to being read and written to the encoder.
    private final AudioEffectHolder noiseSuppressorEffect;
    // The Wrapper for the Android OS Gain Control Audio Effect that is applied to
    // the recorded Audio prior to being read and written to the encoder.
    private final AudioEffectHolder gainControlEffect;
    // The Wrapper for the Android OS Acoustic Echo Canceller Audio Effect that is applied to
    // the recorded Audio prior to being read and written to the encoder.
    private final AudioEffectHolder echoCancelerEffect;
    private final ApiCompat config;

	// ============= Constructor ==============================================

	/**
	 * Creates a new {@link AudioRecordThread} object that will read data using an
	 * {@link AudioRecord} and save that data using the given {@link AudioFileWriter}.
	 */
	public AudioRecordThread(AudioFileWriter encoder, AudioInListener listener, final Context context, final ApiCompat config, final boolean append, final RecordingSettings settings, LicenseChecker deviceInfo) {
		super("AudioInThread");
		this.quit = false;
		this.startTime = -1;
		this.readDivisor = 1;
		this.gain = 0;
		this.encoder = encoder;
		this.listener = listener;
		this.context = context;
		this.config = config;
		this.append = append;
		this.settings = settings;
		this.deviceInfo = deviceInfo;
		this.noiseSuppressorEffect = new AudioEffectHolder("Jellybean noise suppressor");
        this.gainControlEffect = new AudioEffectHolder("Jellybean automatic gain control");
        this.echoCancelerEffect = new AudioEffectHolder("Jellybean acoustic echo canceler");

        // Replaces the initial 0; onSharedPreferenceChanged recomputes the same expressions, so
        // both places must stay in step.
        gain = (float) DecibelFormatter.dbToGain(DecibelFormatter.identity(settings.getGain()));
        silenceMode = settings.getNoiseGateMode();
		// Scales Short.MAX_VALUE by a fraction; if dbToAmplitude gave 0.5, then 32767 * 0.5 =
		// 16383.5 narrows to 16383.
		noiseGateLevel = (short) (Short.MAX_VALUE * (float) DecibelFormatter.dbToAmplitude(DecibelFormatter.toDb(settings.getNoiseGateLevel())));

		// Registered here and unregistered only at the end of run, so changes that arrive during
		// recording update the volatile fields.
		settings.registerPreferenceListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// A null key has nothing to match and is ignored.
		if (key == null)
			return;
		else if (key.equals(context.getString(ResourceIds.set_gain_key)))
			gain = (float) DecibelFormatter.dbToGain(DecibelFormatter.identity(settings.getGain()));
		else if (key.equals(context.getString(ResourceIds.noise_gate_key)) || key.equals(context.getString(ResourceIds.noise_gate_level_key))) {
			// Either gate key recomputes both the silence mode and the level, as the constructor
			// does.
			silenceMode = settings.getNoiseGateMode();
			noiseGateLevel = (short) (Short.MAX_VALUE * (float) DecibelFormatter.dbToAmplitude(DecibelFormatter.toDb(settings.getNoiseGateLevel())));
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (key.equals(context.getString(ResourceIds.jellybean_noise_suppression_key))) {
				// Each effect reads its own settings getter, the same pairing updateEffects uses;
				// keep the two places matched.
				noiseSuppressorEffect.applyMode(settings.getNoiseSuppressionMode());
			} else if (key.equals(context.getString(ResourceIds.jellybean_agc_key))) {
				gainControlEffect.applyMode(settings.getAutomaticGainControlMode());
			} else if (key.equals(context.getString(ResourceIds.jellybean_acoustic_echo_canceler_key))) {
				echoCancelerEffect.applyMode(settings.getEchoCancelerMode());
			}
		}
	}

    /**
     * Attaches the Audio Effects supported by the Android OS to the given session.
     * The Audio Effects should be released when the Audio Recording is completed.
     *
     * @param audioSession
     *            The Session of the Audio Recording.
     */
    private void attachEffects(final int audioSession) {
        // Binds each holder to the AudioRecord session; run calls this before updateEffects, so
        // the modes are applied to the effects bound here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            noiseSuppressorEffect.configure(audioSession, NoiseSuppressor.class);
            gainControlEffect.configure(audioSession, AutomaticGainControl.class);
            echoCancelerEffect.configure(audioSession, AcousticEchoCanceler.class);
        }
    }

	/**
	 * Updates the Audio Effects that are attached to the Recording based on the
	 * current {@link RecordingSettings} values.
	 */
	private void updateEffects() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			noiseSuppressorEffect.applyMode(settings.getNoiseSuppressionMode());
			gainControlEffect.applyMode(settings.getAutomaticGainControlMode());
			echoCancelerEffect.applyMode(settings.getEchoCancelerMode());
		}
	}

    /**
     * Releases the all Audio Effects that are currently in use.
     */
    private void releaseEffects() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            noiseSuppressorEffect.releaseEffect();
            gainControlEffect.releaseEffect();
            echoCancelerEffect.releaseEffect();
        }
    }

	public void startRecording() {
        // Thread.start may only be called once, so a second call throws
        // IllegalThreadStateException.
        super.start();
	}

	public long getElapsedNanos() {
		// Example: started at 1000 ns, now 5000 ns, with 1000 ns paused, gives 3000 ns.
		if(startTime != -1)
			return System.nanoTime() - startTime - pausedNanos;
		else
			return -1;
	}

	public void setReadDivisor(int factor) {
		readDivisor = factor;
	}

	public void requestStop() {
		this.quit = true;
	}

	public void setSink(RecordingBuffer buffer) {
		// A null buffer is replaced with a new RecordingBuffer, so after any call the sink is
		// non-null; until the first call it is null.
		if(buffer != null)
			this.sink = buffer;
		else
			this.sink = new RecordingBuffer();
	}

	public RecordingBuffer getSink() {
		return this.sink;
	}

	@Override
	public void run() {
		AudioRecord recorder = null;
		// Starts true in append mode, so the finally block still flushes even if the append
		// preparation fails.
		boolean headerWritten = append;
		EncoderException thrownException = null;

		// Initialization phase.  During this time, set priorities appropriately, etc.
		{
			// Raises this thread to urgent-audio priority for the reads that follow.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

			try {
				// Try to write the header, etc.
				if(append) {
					// Append mode calls finish on the writer instead of writing a new header.
					encoder.finish();
				} else {
					encoder.writeHeader();
				}

				headerWritten = true;
				// 8000 Hz is kept only when recording is active and the writer runs at 8000; any
				// other case captures at 44100, so a 16000 Hz writer still gets 44100.
				final int sampleRate = settings.isBluetoothRecordingEnabled() && encoder.getSampleRate() == 8000 ? encoder.getSampleRate() : 44100;

                // Determines the Audio Source.
                final int audioSource;
                if (deviceInfo.isLicensed()) {
                    audioSource = config.audioSource.getSourceId();
                } else {
                    // If not licensed, default to the Microphone as the audio source.
                    audioSource = MediaRecorder.AudioSource.MIC;
                }

				// Builds the AudioRecord that will be used by the Recording Thread.
				final int channelConfig = encoder.isStereo() ?  AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;

				// Reads out 1 second of data at a time.
				final int bufferSize;
				// Bytes per frame: 2 bytes per 16-bit sample times the channel count, giving 4 for
				// stereo and 2 for mono.
				final int bytesPerSample = (encoder.isStereo() ? 2 : 1) * (2);
				int secondsPerRead = 1;
                // For stereo at 44100 Hz, 4 * 44100 * 1 = 176400 bytes, and samplesPerSecond below
                // is 2 * 44100 = 88200 shorts.
                final int minReadLength = bytesPerSample * sampleRate * secondsPerRead;
				// Number of 16-bit samples (all channels) in one second of source audio.
				final int samplesPerSecond = bytesPerSample / 2 * sampleRate;

				final int minBufSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

				// Uses three times the minimum read length, unless the minimum
				// buffer size is larger.
				bufferSize = Math.max(3 * minReadLength, minBufSize);

				// For stereo at 44100 the buffer is 3 * 176400 = 529200 bytes, three seconds of
				// audio, unless getMinBufferSize asks for more.
				recorder = new AudioRecord(audioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);

				// Fails if the AudioRecord could not be initialized.
                if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                    // Reached when the AudioRecord was built but is not usable; the throw goes
                    // straight to the EncoderException catch and then to teardown.
                    throw new EncoderException(context.getString(ResourceIds.couldNotInitializeAudioRecorder));
                }

                if (Build.VERSION.SDK_INT >= 16) {
                    attachEffects(recorder.getAudioSessionId());
                    updateEffects();
                }

				AppLog.log("AudioRecord initialized. Source sample rate = " + sampleRate + ", output sample rate = " + encoder.getSampleRate() + ", isStereo = " + encoder.isStereo() + ", 16 bit source, " + (encoder.is16Bit() ? "16-bit " : "8-bit ") + "destination, buffer size = " + bufferSize + ", minimum read length = " + minBufSize);

				// bufferSize / 2 shorts holds the whole AudioRecord buffer, for example 264600 for
				// stereo at 44100. That is at least three seconds of samples, more than any single
				// read asks for with a divisor of 1 or more.
				final short[] shortBuf = new short[bufferSize / 2];

				final AudioProcessor processor = new AudioProcessor(shortBuf.length, encoder, sampleRate, sampleRate * 5, listener, deviceInfo);

				// Sets up to read audio data from the source, so that it can be processed and
				// then written to the encoder.
				recorder.startRecording();
				// Set only after startRecording, so getElapsedNanos stays -1 until audio flows.
				startTime = System.nanoTime();
				int numRetries = 0;

				// Recording Loop.  During this loop, read data from the source and hand it to the processor.
				while (!quit) {
					// One second of samples divided by the read divisor, rounded up to an even count.
					final int samplesPerRead = samplesPerSecond / readDivisor;
					// Rounds odd counts up to even: mono at 44100 with divisor 4 gives 11025, read
					// as 11026.
					final int maxReadLength = samplesPerRead + samplesPerRead % 2;
					final int readLength = recorder.read(shortBuf, 0, maxReadLength);

					// The eleventh zero-length read in a row, after eleven 100 ms sleeps, ends the
					// recording with an error.
					if (readLength == 0) {
						Thread.sleep(100);
						if (++numRetries > 10) {
							throw new EncoderException(context.getString(ResourceIds.unableToGetDataFromAudioRecorder));
						} else
							continue;
					}
					numRetries = 0;

					// The volatile settings are read fresh on every pass, so preference changes
					// reach the next chunk.
					processor.process(shortBuf, readLength, quit, silenceMode, noiseGateLevel, gain, sink);
					pausedNanos = processor.getElapsedNanos();
				}

				// Stops the Recording; the encoder is finished below.
				recorder.stop();
			} catch(final FileNotFoundException e) {
				// FileNotFoundException is caught before its IOException superclass; both map to
				// the cannot-write message.
				thrownException = new EncoderException(context.getString(ResourceIds.exceptionCannotWrite), e);
				AppLog.logException(e);
			} catch (final IOException e) {
				thrownException = new EncoderException(context.getString(ResourceIds.exceptionCannotWrite), e);
				AppLog.logException(e);
			} catch (final EncoderException e) {
				thrownException = e;
				AppLog.logException(e);
			} catch (final Exception e) {
				// Anything else, including an InterruptedException from the retry sleep or a zero
				// read divisor, becomes the unknown-error exception.
				thrownException = new EncoderException(context.getString(ResourceIds.unknownAudioRecordError), e);
				AppLog.logException(e);
			} finally {
                // Ensures all resources are released.
                if (recorder != null) {
                    // Released on every path, including failures after construction.
                    recorder.release();
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    releaseEffects();
                }
                if (headerWritten) {
                    try {
                        // Skipped when writeHeader failed, so the writer is flushed only after it
                        // was prepared.
                        encoder.flush();
                    } catch (final IOException e) {
                        // The earlier failure becomes the cause of the wrapper, so both the flush
                        // error and the original error stay in the chain.
                        final RuntimeException wrappedEx = new RuntimeException(e.getLocalizedMessage(), thrownException);
                        thrownException = new EncoderException(context.getString(ResourceIds.exceptionCouldNotFinishFile), wrappedEx);

                        AppLog.logException(e);
                    }
                }
                // close runs on every path, even after a failed flush.
                encoder.close();
                // The listener hears only failures; a normal stop reports nothing here.
                if (thrownException != null)
                    listener.onRecordingError(thrownException);

                // Paired with the registration in the constructor; after this, preference changes
                // no longer reach this thread.
                settings.unregisterPreferenceListener(this);

            }
        }
    }

	@Override
	public String toString() {
		return "AudioIn [mQuit=" + quit + ", encoder=" + encoder
				+ "]";
	}
}
