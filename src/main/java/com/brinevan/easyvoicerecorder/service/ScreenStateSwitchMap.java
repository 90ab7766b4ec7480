/*
 * Maps each WakeLockLevel ordinal to a case number: SCREEN_DIM to 1, SCREEN_BRIGHT to 2, and every
 * other level to 0.
 */
package com.brinevan.easyvoicerecorder.service;

import unnamed.WakeLockLevel;

// Case indexes for switching on wake lock levels.
final class ScreenStateSwitchMap {
    static final int[] $SwitchMap$unnamed$WakeLockLevel = new int[WakeLockLevel.values().length];

    static {
        // Catching NoSuchFieldError leaves that slot at 0 if the constant is absent at run time.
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
