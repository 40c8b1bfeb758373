package app.gallery;

import compose.graphics.g0_2;

/**
 * Packed colour values read only by PhotoViewTheme.colorScheme as the fixed fallback palette.
 */
public abstract class ColorPalette {
    public static final  long              colorPrimary        = g0_2.c(4280240566L);
    public static final  long              colorWhite          = g0_2.c(4294967295L);
    public static final  long              colorSecondary      = g0_2.c(4283337725L);
}
