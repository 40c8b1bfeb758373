package app.graphics;

import android.graphics.Color;

/** Color conversion, blending, compositing and contrast helpers. */
public abstract class ColorUtils {

  /** Returns the contrast ratio between {@code foreground} and {@code background}. */
  public static double calculateContrast(int foreground, int background) {
    // Contrast is only defined against an opaque background; a translucent one throws.
    if (Color.alpha(background) != 255) {
      throw new IllegalArgumentException("background can not be translucent: #"
          + Integer.toHexString(background));
    }
    if (Color.alpha(foreground) < 255) {
      // If the foreground is translucent, composite the foreground over the background
      foreground = compositeColors(foreground, background);
    }

    // The 0.05 offset keeps the ratio finite for black: black on white gives 1.05 / 0.05 = 21, the
    // maximum.
    final double luminance1 = colorToLuminance(foreground) + 0.05;
    final double luminance2 = colorToLuminance(background) + 0.05;

    // Now return the lighter luminance divided by the darker luminance
    return Math.max(luminance1, luminance2) / Math.min(luminance1, luminance2);
  }

  /**
   * Per-thread scratch array, so repeated luminance calls allocate nothing and threads never share
   * it.
   */
  public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

  /** Returns the relative luminance of a color; its XYZ values are left in the thread's buffer. */
  public static double colorToLuminance(int color) {
    double[] result = xyzBuffer.get();
    if (result == null) { result = new double[3]; xyzBuffer.set(result); }
    int red = Color.red(color) ,green = Color.green(color), blue = Color.blue(color);

    if (result.length != 3) {
      throw new IllegalArgumentException("outXyz must have a length of 3.");
    }
    double r = red / 255.0;
    // Undoes sRGB gamma: small values are linear, the rest follow the 2.4 power curve.
    r = r < 0.04045 ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);
    double g = green / 255.0;
    g = g < 0.04045 ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);
    double b = blue / 255.0;
    b = b < 0.04045 ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);
    result[0] = 100 * (0.4124 * r + 0.3576 * g + 0.1805 * b);
    result[1] = 100 * (0.2126 * r + 0.7152 * g + 0.0722 * b);
    result[2] = 100 * (0.0193 * r + 0.1192 * g + 0.9505 * b);
    // Y is on a 0..100 scale and is scaled back to 0..1; white gives 1.0.
    return result[1] / 100.0;
  }

  /** Returns {@code color} with its alpha component replaced by {@code alpha}. */
  public static int withAlpha(int color, int alpha) {
    if (alpha < 0 || alpha > 255) {
      throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }
    // Keeps RGB and puts alpha in the top byte; withAlpha(0xFF112233, 0x80) gives 0x80112233.
    return (color & 0x00ffffff) | (alpha << 24);
  }

  /** Approximates a given alpha {@code foreground} color composite on a {@code background}. */
  public static int compositeColors(int foreground, int background) {
    int bgAlpha = Color.alpha(background);
    int fgAlpha = Color.alpha(foreground);
    // Integer math: 128 over 128 gives 255 - 127 * 127 / 255 = 255 - 63 = 192.
    int a = (255 - ((255 - fgAlpha) * (255 - bgAlpha) / 255));
    int r = compositeComponent(Color.red(foreground), fgAlpha,
        Color.red(background), bgAlpha, a);
    int g = compositeComponent(Color.green(foreground), fgAlpha,
        Color.green(background), bgAlpha, a);
    int b = compositeComponent(Color.blue(foreground), fgAlpha,
        Color.blue(background), bgAlpha, a);
    return Color.argb(a, r, g, b);
  }

  public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a) {
    // Both colors fully transparent gives alpha 0; returning 0 avoids dividing by zero.
    if (a == 0) return 0;
    return ((0xff * fgC * fgA) + (bgC * bgA * (0xff - fgA))) / (a * 0xff);
  }

  /** Converts CIE XYZ values to an sRGB color, clamping each channel to 0..255. */
  public static int xyzToColor(double x, double y, double z) {
    double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
    double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
    double b = (0.0557 * x + -0.204 * y + 1.057 * z) / 100.0;
    r = r > 0.0031308 ? Math.pow(r, 0.4166666666666667) * 1.055 - 0.055 : r * 12.92;
    g = g > 0.0031308 ? Math.pow(g, 0.4166666666666667) * 1.055 - 0.055 : g * 12.92;
    b = b > 0.0031308 ? Math.pow(b, 0.4166666666666667) * 1.055 - 0.055 : b * 12.92;
    // Channels are rounded and clamped because out-of-gamut XYZ can give values below 0 or above
    // 1.
    int red = (int) Math.round(r * 255.0);
    red = red < 0 ? 0 : Math.min(red, 255);
    int green = (int) Math.round(g * 255.0);
    green = green < 0 ? 0 : Math.min(green, 255);
    int blue = (int) Math.round(b * 255.0);
    return Color.rgb(red, green, blue >= 0 ? Math.min(blue, 255) : 0);
  }

  /** Blends two ARGB colors, {@code ratio} being the share of {@code color2}. */
  public static int blendARGB(int color1, int color2, float ratio) {
    // Ratio 0 gives color1 and 1 gives color2; channels are truncated, not rounded, so halfway
    // between 0 and 255 gives 127.
    float inverseRatio = 1.0f - ratio;
    float a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio;
    float r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio;
    float g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio;
    float b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio;
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }

}
