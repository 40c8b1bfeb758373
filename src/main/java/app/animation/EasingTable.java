/*
 * Runs once at class load to build easing data: a mode picks a curve kind, two coordinate arrays
 * give each segment's start and end points, and a curved segment fills a 101-entry table mapping
 * evenly spaced arc-length progress to a fraction of a quarter-ellipse angle. Each segment stores
 * an AppUtils instance in a local array.
 */
package app.animation;

import app.support.AppUtils;

import java.util.Arrays;

public abstract class EasingTable {

    public static final int defaultMode;

    static {
        defaultMode = 0;
        int[] easingModes = new int[2];
        float[][] points = {new float[2], new float[2]};
        int mode = easingModes[0];
        int i;
        // Mode 0 gives kind 3, mode 1 and unknown modes give 1, modes 2 and 3 give 2, and 4 and 5
        // keep their own number.
        switch (mode) {
            case 0:
                i = 3;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 2;
                break;
            case 4:
                i = 4;
                break;
            case 5:
                i = 5;
                break;
            default:
                i = 1;
                break;
        }
        float[] fArr = points[0];
        float[] fArr2 = points[1];
        // The segment count is half the coordinate count rounded up, e.g. two coordinates give one
        // segment.
        int length = fArr.length % 2 + fArr.length / 2;
        AppUtils[] array = new AppUtils[length];
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i2 * 2;
            Object kClass = AppUtils.instance;
            float f = fArr[i3];
            int i4 = i3 + 1;
            float f2 = fArr[i4];
            float f3 = fArr2[i3];
            float f4 = fArr2[i4];
            AppUtils easingFunctions = new AppUtils(11);
            float dx = f3 - f;
            float dy = f4 - f2;
            float[] fArr3 = new float[101];
            // The table is filled only when the kind is not 3 and both spans are at least 0.001 in
            // size; otherwise only the straight distance is computed.
            if (i != 3 && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
                // cumulative arc lengths of a quarter ellipse, sampled per degree
                float v3 = f2 - f4;
                // Writes into the shared VectorConverters.arcLengths array, so each curved segment
                // overwrites the previous one's values.
                float[] fArr4 = VectorConverters.arcLengths;
                float f6 = 90;
                int i6 = 1;
                float prevY = v3;
                float f7 = 0.0f;
                float f5 = 0.0f;
                while (true) {
                    double d3 = (float) Math.toRadians(i6 * 90.0 / 90);
                    float sin = (float) Math.sin(d3);
                    float cos = (float) Math.cos(d3);
                    float x = sin * dx;
                    float y = cos * v3;
                    f7 += (float) Math.hypot(x - f5, y - prevY);
                    fArr4[i6] = f7;
                    if (i6 == 90) {
                        break;
                    }
                    i6++;
                    f5 = x;
                    prevY = y;
                }
                // Dividing by the total leaves index 90 at exactly 1 and keeps entries ascending,
                // which the binary search below requires.
                for (int i8 = 1; i8 <= 90; i8++) {
                    fArr4[i8] /= f7;
                }
                for (int i7 = 0; i7 < 101; i7++) {
                    float f8 = i7 / 100.0f;
                    int binarySearch = Arrays.binarySearch(fArr4, 0, 91, f8);
                    if (binarySearch >= 0) {
                        fArr3[i7] = binarySearch / f6;
                    } else if (binarySearch == -1) {
                        // A result of -1 means the progress lies below entry 0, so the angle
                        // fraction is 0.
                        fArr3[i7] = 0.0f;
                    } else {
                        // On a miss, insertion - 1 is the first larger entry and lower the one
                        // before it; e.g. 0.49 at 44 and 0.51 at 45 give 44.5 for progress 0.5, so
                        // 44.5 / 90 ≈ 0.494.
                        int insertion = -binarySearch;
                        int lower = insertion - 2;
                        float f13 = fArr4[lower];
                        fArr3[i7] = ((f8 - f13) / (fArr4[insertion - 1] - f13) + lower) / f6;
                    }
                }
            } else {
                Math.hypot(dy, dx);
            }
            array[i2] = easingFunctions;
        }
    }
}
