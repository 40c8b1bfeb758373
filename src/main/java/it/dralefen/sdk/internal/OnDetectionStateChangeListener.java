package it.dralefen.sdk.internal;

/**
 * The camera preview's detection state: asked whether detection is suspended, told when it
 * is suspended or resumed.
 */
public interface OnDetectionStateChangeListener {
    boolean isDetectionSuspended();

    void onDetectionSuspended();

    void onDetectionResumed();
}
