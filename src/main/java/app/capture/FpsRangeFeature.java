/*
 * A capture feature that identifies itself as FPS_RANGE and carries a frame-rate range. The
 * no-argument constructor fixes both bounds at 60, and toString prints FpsRangeFeature(minFps=60,
 * maxFps=60).
 */
package app.capture;

import android.util.Range;

import app.functions.TextFormatter;
import app.media.decode.CaptureFeature;

public final class FpsRangeFeature extends CaptureFeature {
    /**
     * Static range with both bounds at 30, held apart from the per-instance minFps and maxFps.
     */
    public static final Range fpsRange = new Range(30, 30);

    public final CaptureFeatureType feature;
    public final int maxFps;
    public final int minFps;

    public FpsRangeFeature() {
        this.minFps = 60;
        this.maxFps = 60;
        this.feature = CaptureFeatureType.FPS_RANGE;
    }

    @Override // app.media.decode.CaptureFeature
    public final CaptureFeatureType getFeatureType() {
        return this.feature;
    }

    public final String toString() {
        return TextFormatter.appendIntChar(new StringBuilder("FpsRangeFeature(minFps=").append(this.minFps).append(", maxFps="), this.maxFps, ')');
    }
}
