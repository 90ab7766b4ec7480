/*
 * Same ordinal-to-case table as ScreenStateSwitchMap: SCREEN_DIM maps to 1, SCREEN_BRIGHT to 2,
 * and every other level to 0.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.WakeLockLevel;

// Case indexes for switching on wake lock levels.
final class PlaybackScreenStateSwitchMap {
    static final int[] $SwitchMap$unnamed$WakeLockLevel = new int[WakeLockLevel.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which leaves its slot at 0.
        try {
            $SwitchMap$unnamed$WakeLockLevel[WakeLockLevel.SCREEN_DIM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$WakeLockLevel[WakeLockLevel.SCREEN_BRIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
