/*
 * States sent to PlaybackStateListener; sendCurrentState reports STOPPED when no engine is active.
 */
package com.brinevan.easyvoicerecorder.service;

public enum PlaybackState {
    STOPPED,
    
    PAUSED,
    
    PLAYING;
}
