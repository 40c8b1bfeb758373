/*
 * Holds three Compose colour constants built with ColorKt.Color from packed long values, for
 * PhotoViewTheme's fixed scheme.
 */
package app.gallery;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    public static final  long              colorPrimary        = ColorKt.Color(4280240566L);
    public static final  long              colorWhite          = ColorKt.Color(4294967295L);
    public static final  long              colorSecondary      = ColorKt.Color(4283337725L);
}
