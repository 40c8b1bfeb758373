package it.dralefen.sdk;

/**
 * DralefenLensView hands out its camera preview through this interface.
 */
public interface DralefenCameraControls {

    /**
     * Starts the camera preview and rendering.
     */
    boolean start();

    /**
     * Stops the camera preview and rendering.
     */
    void stop();
}
