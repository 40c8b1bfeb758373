package it.dralefen.sdk.internal;

import it.dralefen.sdk.internal.lens.DetectorResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the latest results of the local detectors, so that a tap on the camera preview can search
 * for what was detected where it landed.
 */
public class DralefenLocalDetectionResultsManager {

    private List<DetectorResult> currentResults = new ArrayList<>();

    public synchronized void updateResults(List<DetectorResult> results) {
        currentResults = results != null ? new ArrayList<>(results) : new ArrayList<DetectorResult>();
    }

    public synchronized List<DetectorResult> getCurrentResults() {
        return new ArrayList<>(currentResults);
    }
}
