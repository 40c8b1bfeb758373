/*
 * Carries one image match from the local matcher: the match's metadata string as its value, its
 * corners, and the time it was created.
 */
package it.dralefen.sdk.internal.lens;

import android.graphics.PointF;

/**
 * An image match specific implementation of {@link DetectorResult}.
 *
 */
public class ImageMatchDetectorResult extends DetectorResult {

    private final String json;

    public ImageMatchDetectorResult(String json, PointF[] corners) {
        super(System.currentTimeMillis(), corners);
        this.json = json;
    }
    @Override
    public DetectorResultType getDetectorType() {
        return DetectorResultType.IMAGE_MATCH;
    }

    @Override
    public String getValue() {
        return json;
    }
}
