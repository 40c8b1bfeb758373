/*
 * Holds shared wrapped option values for image decoding: a bitmap config key, the default options,
 * null, true and false. getBitmapConfig looks up the bitmap config option in a decode context
 * through ConfigHelper and casts the result to Bitmap.Config.
 */
package app.story;

import android.graphics.Bitmap;

import codec.ImageCodecs;
import config.ConfigHelper;
import holder.Wrapped;
import image.ImageOptions;

public abstract class ImageDefaults {
    public static final Wrapped bitmapConfigOption = new Wrapped(ImageCodecs.BITMAP_CONFIG);
    public static final Wrapped defaultOptions = new Wrapped(ImageOptions.DEFAULT);
    public static final Wrapped emptyOption;
    public static final Wrapped enabledOption;
    public static final Wrapped falseOption;
    public static final Wrapped nullOption = new Wrapped(null);
    public static final Wrapped trueOption;

    static {
        Boolean bool = Boolean.TRUE;
        enabledOption = new Wrapped(bool);
        emptyOption = new Wrapped(null);
        trueOption = new Wrapped(bool);
        falseOption = new Wrapped(Boolean.FALSE);
    }

    public static final Bitmap.Config getBitmapConfig(DecodeContext decodeContext) {
        return (Bitmap.Config) ConfigHelper.resolve(decodeContext, bitmapConfigOption);
    }
}
