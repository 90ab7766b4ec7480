/*
 * Manages the lifetime of one Android audio effect that is bound to an audio session and created
 * reflectively from a configured effect class. configure must run first to store the session and
 * class. applyMode then creates the effect when needed and switches it on or off, or releases it.
 * Every operation is skipped below API level 16, and failures are logged rather than thrown, so
 * callers never see an exception from effect handling.
 */
package unnamed;

import android.media.audiofx.AudioEffect;
import android.os.Build;

/**
 * Holds an audio effect.
 */
class AudioEffectHolder {
    /** Name of effect in logs. */
    private final String effectName;
    /** Effect instance, if created. */
    private volatile Object effect;
    /** Effect class to create instances with. */
    private volatile Class effectClass;
    /** Audio session. */
    private volatile int audioSession;

    /**
     * Create an effect holder.
     */
    AudioEffectHolder(String effectName) {
        // The name is only used to label log messages.
        this.effectName = effectName;
    }

    /**
     * Configure for an effect.
     */
    final void configure(int audioSession, Class effectClass) {
        // Below API level 16 the call is ignored, so session and class stay unset.
        if (Build.VERSION.SDK_INT >= 16) {
            this.audioSession = audioSession;
            this.effectClass = effectClass;
        }
    }

    /**
     * Switch to a mode for the holder to reconfigure
     * as appropriate.
     */
    void applyMode(FilterMode mode) {
        if (Build.VERSION.SDK_INT >= 16) {
            // Both filter modes create the effect first, because there is nothing to enable or
            // disable until an instance exists.
            switch (mode) {
                case FILTER_ENABLED: {
                    AppLog.debug("Setting " + effectName + " to enabled.");
                    // createEffect does nothing when an instance already exists, so repeated
                    // enable and disable calls toggle the same effect instead of building a second
                    // one on the session.
                    createEffect();
                    setEffectEnabled(true);
                    break;
                }

                case FILTER_DISABLED: {
                    AppLog.debug("Setting " + effectName + " to disabled.");
                    createEffect();
                    setEffectEnabled(false);
                    break;
                }

                // Any mode other than the two filter modes releases the instance, and the next
                // enable or disable creates a fresh one.
                default: {
                    AppLog.debug("Releasing " + effectName + " to system default");
                    releaseEffect();
                }
            }
        }
    }

    /**
     * Enable an effect.
     * @param enabled disable or enable.
     */
    private void setEffectEnabled(boolean enabled) {
        int res;

        if (Build.VERSION.SDK_INT >= 16) {
            try {
                // If creation failed or the class was unavailable, effect is still null and the
                // request is only logged.
                if (effect != null) {
                    // setEnabled reports common failures through its return code rather than by
                    // throwing. Each known code is logged separately, and any other code is logged
                    // with its numeric value.
                    res = ((AudioEffect) effect).setEnabled(enabled);
                    if (res == AudioEffect.SUCCESS) {
                        AppLog.debug("Setting " + effectName + " enabled = " + enabled + " was successful.");
                    } else if (res == AudioEffect.ERROR_INVALID_OPERATION) {
                        AppLog.warn("Setting " + effectName + " enabled = " + enabled + " failed: invalid operation!");
                    } else if (res == AudioEffect.ERROR_DEAD_OBJECT) {
                        AppLog.warn("Setting " + effectName + " enabled = " + enabled + " failed: dead object!");
                    } else {
                        AppLog.warn("Setting " + effectName + " enabled = " + enabled + " failed: unknown error code " + res + "!");
                    }
                } else {
                    AppLog.info("Could not set enabled = " + enabled + " for " + effectName + " since it's null.");
                }
            } catch (Exception ex) {
                // Any exception here is only logged, including one from the cast if the created
                // object is not an AudioEffect, so a mode change never fails for the caller.
                AppLog.debug("Error setting enabled = " + enabled + " for " + effectName + "!", ex);
            }
        }
    }

    /**
     * Create an effect.
     */
    private void createEffect() {
        if (Build.VERSION.SDK_INT >= 16) {
            boolean available;

            // This null check keeps a second instance from being created on the same session
            // before the first is released.
            if (effect == null) {
                // isAvailable and create(int) are looked up by reflection as static methods on the
                // configured class; invoke ignores its receiver for static methods. If configure
                // was never called, effectClass is null, getMethod throws, and the outer catch
                // logs it.
                try {
                    // Check if this component is available.
                    available = (Boolean) effectClass.getMethod("isAvailable").invoke(effectClass);

                    if (available) {
                        // We shouldn't try to instantiate a new effect twice without a release.
                        try {
                            AppLog.info("Creating " + effectName);
                            // create receives the stored session. A null result leaves effect
                            // null, so the next create request tries again.
                            effect = effectClass.getMethod("create", Integer.TYPE).invoke(effectClass, audioSession);
                            if (effect == null) {
                                AppLog.warn("Could not create " + effectName + "!");
                            } else {
                                AppLog.debug(effectName + " created.");
                            }
                        } catch (Exception e) {
                            AppLog.debug("Error initializing " + effectName + "!", e);
                        }
                    } else {
                        AppLog.info(effectName + " not supported.");
                    }
                } catch (Exception ex) {
                    AppLog.debug("Error reflecting on " + effectName + " class " + effectClass, ex);
                }
            } else {
                AppLog.debug("No need to instantiate " + effectName + " as it's already created.");
            }
        }
    }

    /**
     * Release an effect.
     */
    final void releaseEffect() {
        if (Build.VERSION.SDK_INT >= 16) {
            // The null check makes repeated releases harmless.
            if (effect != null) {
                try {
                    AppLog.info("Releasing " + effectName);
                    ((AudioEffect) effect).release();
                } catch (Exception ex) {
                    AppLog.debug("Could not release " + effectName + "!", ex);
                }
                // effect is cleared even if release threw, so the next createEffect always builds
                // a new instance.
                effect = null;
            } else {
                AppLog.debug("No need to release " + effectName + " as it's already released.");
            }
        }
    }
}
