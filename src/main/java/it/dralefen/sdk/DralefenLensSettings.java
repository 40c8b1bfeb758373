package it.dralefen.sdk;

/**
 * A lens's settings: whether a local detection plays a sound and vibrates (both on by default).
 */
public class DralefenLensSettings {

    private boolean soundEnabled = true;

    private boolean vibrationEnabled = true;

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }
}
