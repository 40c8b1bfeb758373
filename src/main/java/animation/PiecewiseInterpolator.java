/*
 * Maps animation progress to an output by splitting 0..1 into equal segments between neighbouring
 * entries of values and interpolating inside the segment that holds the input.
 */
package animation;

import android.view.animation.Interpolator;

import app.dispatch4.HashHelper;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public PiecewiseInterpolator(float[] fArr) {
        this.values = fArr;
        this.step = 1.0f / (fArr.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        float f2;
        // Inputs of 1 or more give 1; zero, negative inputs and NaN fail both tests and give 0.
        if (f >= 1.0f) {
            f2 = 1.0f;
        } else {
            if (f > 0.0f) {
                float[] fArr = this.values;
                // With 5 values and f = 0.6 the index is (int)(4 * 0.6) = 2, the segment starts at
                // 0.5, and the fraction passed on is (0.6 - 0.5) / 0.25 = 0.4; the min keeps index
                // + 1 inside the array.
                int min = Math.min((int) ((fArr.length - 1) * f), fArr.length - 2);
                float f3 = this.step;
                float f4 = min * f3;
                float f5 = fArr[min];
                return HashHelper.lerp(fArr[min + 1], f5, (f - f4) / f3, f5);
            }
            f2 = 0.0f;
        }
        return f2;
    }
}
