/*
 * Pairs a bitmap with an optional array of anchor coordinates, and can produce a downscaled copy
 * whose shorter side matches a minimum dimension, scaling the anchor values by the same ratio.
 */
package it.dralefen.sdk.internal;

import android.graphics.Bitmap;

import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;

public class DralefenSearchImage {

    private static final String ERROR_MESSAGE_INVALID_IMAGE = "An invalid image was provided to the search.";
    private static final String ERROR_MESSAGE_INVALID_CONSTRAINT = "An invalid constraint of %.2f was applied to the image scaling";

    private Bitmap image;
    private Float[] anchor;

    public DralefenSearchImage(Bitmap image, Float[] anchor) {
        this.image = image;
        this.anchor = anchor;
    }

    public Bitmap getImage() {
        return image;
    }

    public Float[] getAnchor() {
        return anchor;
    }

    /**
     * Throws DralefenError for a null image or a constraint of zero or less. Worked example: for
     * 2000x1000 with a constraint of 500, width/height is 2, so the height is the divisor and the
     * ratio is 0.5, giving 1000x500. A square image uses the width, which gives the same result.
     */
    public DralefenSearchImage scaleImageWithMinDimensionConstraint(float minDimensionConstraint) {

        if (image == null) {
            throw new DralefenError(DralefenErrorType.IMAGE_PROCESSING, ERROR_MESSAGE_INVALID_IMAGE);
        }

        if (minDimensionConstraint <= 0) {
            throw new DralefenError(DralefenErrorType.IMAGE_PROCESSING, String.format(ERROR_MESSAGE_INVALID_CONSTRAINT, minDimensionConstraint));
        }

        Bitmap canvas = image;
        float height = canvas.getHeight();
        float width = canvas.getWidth();

        // If either side is already at or below the constraint, the result is an unscaled copy of
        // the bitmap; the anchor array is passed through as is.
        if (minDimensionConstraint >= height || minDimensionConstraint >= width) {
            Bitmap imageClone = image.copy(image.getConfig(), image.isMutable());
            return new DralefenSearchImage(imageClone, anchor);
        }

        float ratio = minDimensionConstraint / (width / height > 1 ? height : width);

        // The casts truncate, so fractional sizes round down (333.9 becomes 333).
        int newHeight = (int) (height * ratio);
        int newWidth = (int) (width * ratio);

        Bitmap newImage = scaleBitmap(image, newWidth, newHeight);

        // The anchor array is scaled in place and the same array goes into the result, so this
        // instance's anchor values change as well.
        if (anchor != null) {
            for (int i = 0; i < anchor.length; i++) {
                if (anchor[i] != null) {
                    anchor[i] = anchor[i] * (ratio);
                }
            }
        }

        return new DralefenSearchImage(newImage, anchor);
    }

    Bitmap scaleBitmap(Bitmap image, int newWidth, int newHeight){
        return Bitmap.createScaledBitmap(image,  newWidth, newHeight, false);
    }
}
