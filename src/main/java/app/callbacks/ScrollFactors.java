/*
 * Static helpers returning a ViewConfiguration's scaled horizontal and vertical scroll factors
 * unchanged; the underlying Android calls need API 26 or higher.
 */
package app.callbacks;

import android.view.ViewConfiguration;

public abstract class ScrollFactors {
    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
