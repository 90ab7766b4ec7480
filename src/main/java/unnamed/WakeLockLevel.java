/*
 * Wake-lock levels: CPU only, dimmed screen, or bright screen.
 */
package unnamed;

public enum WakeLockLevel {

    CPU_ONLY, SCREEN_DIM, SCREEN_BRIGHT

}
