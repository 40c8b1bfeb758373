/*
 * Holds a fixed set of viewing-condition parameters for colour appearance calculations and builds
 * one shared DEFAULT in its static initializer. The initializer maps the ColorMath white point
 * through the xyzToRgb matrix. From a fixed Y it derives an adaptation degree, per-channel
 * adaptation factors and a luminance-level factor. From a fixed background lightness of 50 it
 * derives a background ratio and induction factors. These feed the adapted white responses, whose
 * weighted sum gives aw. The constructor stores its arguments unchanged, keeping the rgbDivisors
 * array by reference.
 */
package app.color;

public final class ColorViewingConditions {
    /**
     * Built once in the static block; every use shares this instance and its rgbDivisors array.
     */
    public static final ColorViewingConditions DEFAULT;

    public final float achromaticResponse;
    public final float brightness;
    public final float surround;
    public final float discounting;
    public final float lightnessFactor;
    public final float adaptingLuminance;
    /**
     * Stored by reference, so any change to the array shows through every holder.
     */
    public final float[] rgbDivisors;
    public final float chromaticAdaptation;
    public final float backgroundInduction;
    public final float flareFactor;

    public ColorViewingConditions(
        float achromaticResponse,
        float brightness,
        float surround,
        float discounting,
        float lightnessFactor,
        float adaptingLuminance,
        float[] rgbDivisors,
        float chromaticAdaptation,
        float backgroundInduction,
        float flareFactor) {
        this.achromaticResponse = achromaticResponse;
        this.brightness = brightness;
        this.surround = surround;
        this.discounting = discounting;
        this.lightnessFactor = lightnessFactor;
        this.adaptingLuminance = adaptingLuminance;
        this.rgbDivisors = rgbDivisors;
        this.chromaticAdaptation = chromaticAdaptation;
        this.backgroundInduction = backgroundInduction;
        this.flareFactor = flareFactor;
    }

    static {
        float[] whitePoint = ColorMath.whitePoint;
        // A fixed luminance computed once from constants; every later factor depends on it.
        float Y = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0 * 63.66197723675813 / 100.0);
        float[][] Ma = ColorMath.xyzToRgb;
        // Each component is one row of xyzToRgb dotted with the white point.
        float rgbWhiteR = whitePoint[0] * Ma[0][0] + whitePoint[1] * Ma[0][1] + whitePoint[2] * Ma[0][2];
        float rgbWhiteG = whitePoint[0] * Ma[1][0] + whitePoint[1] * Ma[1][1] + whitePoint[2] * Ma[1][2];
        float rgbWhiteB = whitePoint[0] * Ma[2][0] + whitePoint[1] * Ma[2][1] + whitePoint[2] * Ma[2][2];

        // surround factor
        float surroundFactor = 1.0F >= 0.9 ? 0.69000006F : 0.6549999F;

        // degree of adaptation, clamped to [0, 1]
        float degree = (1.0F - (float) Math.exp((-Y - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each channel blends 100 divided by the white component with 1, weighted by degree:
        // degree 1 gives 100/white and degree 0 gives 1.
        float[] rgbD = {
            100.0F / rgbWhiteR * degree + 1.0F - degree,
            100.0F / rgbWhiteG * degree + 1.0F - degree,
            100.0F / rgbWhiteB * degree + 1.0F - degree};

        // k falls as Y rises; F adds a cube-root term weighted by (1 - k^4)^2 to k^4 times Y.
        float k = 1.0F / (5.0F * Y + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float F = 0.1F * k4F * k4F * (float) Math.cbrt(Y * 5.0) + k4 * Y;

        // background luminance relative to the white point
        double lum = 50.0F;
        // With lum at 50, the first branch applies: ((50+16)/116)^3 times 100, then divided by the
        // white point's second component.
        float n = (float) (lum > 8.0 ? Math.pow((lum + 16.0) / 116.0, 3.0) * 100.0 : lum / 903.2962962962963 * 100.0)
                / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48F;
        // nbb shrinks as n grows; it fills both the third and fourth constructor slots.
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2F);

        double exponent = 0.42F;
        // Each adapted white channel is raised to the power 0.42 before the compression below.
        float[] rgbAFactors = {
            (float) Math.pow(rgbD[0] * F * rgbWhiteR / 100.0F, exponent),
            (float) Math.pow(rgbD[1] * F * rgbWhiteG / 100.0F, exponent),
            (float) Math.pow(rgbD[2] * F * rgbWhiteB / 100.0F, exponent)};
        // x*400/(x+27.13) keeps each response below 400 for non-negative x; the third entry is
        // written in another order but computes the same thing.
        float[] rgbA = {
            rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F),
            rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
            400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        // Weights red by 2, green by 1 and blue by 0.05, then scales the sum by nbb.
        float aw = (rgbA[2] * 0.05F + (rgbA[0] * 2.0F + rgbA[1])) * nbb;

        // Slots are filled positionally in this order: n, aw, nbb twice, the surround factor, 1,
        // rgbD, F, F to the power 0.25, then z.
        DEFAULT = new ColorViewingConditions(
            n,
            aw,
            nbb,
            nbb,
            surroundFactor,
            1.0F,
            rgbD,
            F,
            (float) Math.pow(F, 0.25F),
            z);
    }
}
