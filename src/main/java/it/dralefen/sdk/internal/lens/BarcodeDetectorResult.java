/*
 * Wraps a barcode found by the Play Services vision API as a local detector result. The result is
 * stamped with its creation time, and the barcode's integer corner points are converted to float
 * corners.
 */
package it.dralefen.sdk.internal.lens;

import android.graphics.Point;
import android.graphics.PointF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * A barcode specific implementation of {@link DetectorResult}.
 *
 */
public class BarcodeDetectorResult extends DetectorResult {

    private Barcode barcode;

    public BarcodeDetectorResult(Barcode barcode) {
        super(System.currentTimeMillis(), convertCorners(barcode.cornerPoints));
        this.barcode = barcode;
    }

    @Override
    public DetectorResultType getDetectorType() {
        return DetectorResultType.BARCODE;
    }

    @Override
    public String getValue() {
        // Null when no barcode was given; otherwise the display text, which both equality and
        // search requests use as the value.
        String displayValue = null;
        if (barcode != null) {
            displayValue = barcode.displayValue;
        }
        return displayValue;
    }

    private static PointF[] convertCorners(Point[] corners) {
        PointF[] pointFs = null;
        if (corners != null) {
            pointFs = new PointF[corners.length];
            for (int i = 0; i < corners.length; i++) {
                pointFs[i] = new PointF(corners[i].x, corners[i].y);
            }
        }
        return pointFs;
    }

}
