/*
 * Base type for one local detection: a creation timestamp, optional corners, and a value and type
 * supplied by each subclass. Two results are equal when their value strings match, whatever their
 * type, time or corners.
 */
package it.dralefen.sdk.internal.lens;

import android.graphics.PointF;

/**
 * The generic value from a {@link DralefenDetector}
 *
 */
public abstract class DetectorResult {

    /**
     * Which local detector type returned this result.
     */
    public enum DetectorResultType {
        BARCODE, IMAGE_MATCH
    }

    private final long timestamp;
    protected PointF[] corners;

    DetectorResult(long timestamp, PointF[] corners) {
        this.timestamp = timestamp;
        this.corners = corners;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public PointF[] getCorners() {
        return corners;
    }

    @Override
    public boolean equals(Object obj) {
        // A result whose value is null equals nothing, not even itself.
        return obj instanceof DetectorResult && ((DetectorResult) obj).getValue() != null && ((DetectorResult) obj).getValue().equals(this.getValue());
    }

    @Override
    public int hashCode() {
        String value = getValue();
        return value == null ? 0 : value.hashCode();
    }

    public abstract DetectorResultType getDetectorType();

    public abstract String getValue();


}
