package it.dralefen.sdk;

import android.hardware.Camera;

/**
 * Scans a camera's preview frames for one lens of a session; suspended scanners skip frames.
 */
public interface DralefenScanner {
    String getLensId();

    DralefenSession getSession();

    boolean isSuspended();

    void setPreviewCallback(Camera.PreviewCallback previewCallback);

    void resume();

    void suspend();
}
