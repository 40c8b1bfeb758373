package it.dralefen.sdk.internal.lens;

import java.util.List;

/**
 * A local detector (barcode, image match) run on one camera preview frame.
 */
public interface DralefenDetector {
    List<DetectorResult> getDetectorResultsFromFrameData(byte[] data, int width, int height);
}
