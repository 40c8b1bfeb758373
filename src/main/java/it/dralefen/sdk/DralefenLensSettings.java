package it.dralefen.sdk;

/**
 * A lens's settings: whether a local detection plays a sound and vibrates (both on by default), and
 * the score from which the image match lens takes a match.
 */
public class DralefenLensSettings {

    private boolean soundEnabled = true;

    private boolean vibrationEnabled = true;

    private float detectionThreshold2d = 0.5f;

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public float getDetectionThreshold2d() {
        return detectionThreshold2d;
    }
}
