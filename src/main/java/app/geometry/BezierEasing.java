/*
 * Precomputes a 101-entry table of a cubic easing curve at class load. lookupEasing then clamps a
 * fraction to [0, 1], reads the table cell under it and returns a position-derived value together
 * with that cell's slope as a FlingResult.
 */
package app.geometry;

import animation.AnimationSpec;
import app.dispatch4.HashHelper;

public abstract class BezierEasing {

    public static final float[] splinePositions = new float[101];

    // Fills the position table (and a time table) by binary search over the cubic curve in steps of 0.01.
    static {
        float[] splineTimes = new float[101];
        float xMin = 0.0f;
        float yMin = 0.0f;
        // xMin is declared outside this loop and never reset, so each bisection starts from the
        // previous root; this works because alpha rises with i and the root rises with it.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float xMax = 1.0f;
            float x;
            float coef;
            float tx;
            float cube;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                coef = 1.0f - x;
                tx = x * 3.0f * coef;
                cube = x * x * x;
                float value = (x * 0.35000002f + coef * 0.175f) * tx + cube;
                if (Math.abs(value - alpha) < 1e-05) {
                    break;
                }
                if (value > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            // Once x satisfies the first cubic at alpha within 1e-5, the stored entry is the
            // second cubic, 3x(1-x)(0.5(1-x)+x)+x^3, at that same x.
            BezierEasing.splinePositions[i] = (coef * 0.5f + x) * tx + cube;
            float yMax = 1.0f;
            float y;
            float coefY;
            float ty;
            float cubeY;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                coefY = 1.0f - y;
                ty = y * 3.0f * coefY;
                cubeY = y * y * y;
                float value = (coefY * 0.5f + y) * ty + cubeY;
                if (Math.abs(value - alpha) < 1e-05) {
                    break;
                }
                if (value > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            splineTimes[i] = (y * 0.35000002f + coefY * 0.175f) * ty + cubeY;
        }
        splineTimes[100] = 1.0f;
        // The endpoint is set directly because the loop stops at i = 99.
        BezierEasing.splinePositions[100] = 1.0f;
    }

    public static FlingResult lookupEasing(float f) {
        float f2 = 0.0f;
        float fder = 1.0f;
        float f4 = AnimationSpec.clamp(f, 0.0f, 1.0f);
        float f5 = 100;
        // Index of the table cell, e.g. f = 0.505 gives i = 50, and f = 1 gives i = 100.
        int i = (int) (f5 * f4);
        if (i < 100) {
            float f3 = i / f5;
            int i1 = i + 1;
            float[] fArr = BezierEasing.splinePositions;
            float f7 = fArr[i];
            // Slope of the cell: the difference between neighbouring entries divided by the 0.01
            // step.
            f2 = (fArr[i1] - f7) / (i1 / f5 - f3);
            fder = HashHelper.interpolate(f4, f3, f2, f7);
        }
        // For f at or above 1 the cell branch is skipped and the result is (1, 0).
        return new FlingResult(fder, f2);
    }
}
