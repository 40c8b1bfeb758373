/*
 * A capture feature of type IMAGE_FORMAT holding an integer output-format code, which the
 * constructor fixes at 1.
 */
package app.capture;

import app.media.decode.CaptureFeature;
import app.util11.CommonUtils;

public final class ImageFormatFeature extends CaptureFeature {

    public final CaptureFeatureType feature;
    public final int outputFormat;

    public ImageFormatFeature() {
        int i = 1;
        this.outputFormat = i;
        this.feature = CaptureFeatureType.IMAGE_FORMAT;
    }

    @Override // app.media.decode.CaptureFeature
    public final CaptureFeatureType getFeatureType() {
        return this.feature;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
        int i = this.outputFormat;
        // The nested ternary maps 0 to JPEG, 1 to JPEG_R and any other code to UNDEFINED(code), so
        // every instance prints imageCaptureOutputFormat=JPEG_R.
        return CommonUtils.appendStringChar(builder, i != 0 ? i != 1 ? "UNDEFINED(" + i + ")" : "JPEG_R" : "JPEG", ')');
    }
}
