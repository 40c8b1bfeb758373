package it.dralefen.sdk.internal.lens;

import java.util.List;

/**
 * Receives what the local detectors found in a preview frame.
 */
public interface LocalDetectorResultListener {
    void onLocalDetectorResultsReceived(List<DetectorResult> results);
}
