/*
 * Scales page height by distance from the center, using full height at position 0 and falling
 * linearly to 0.72 at one page away and beyond.
 */
package app.onboarding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        if (position >= -1.0f && position <= 1.0f) {
            // Example: position 0.5 gives 0.28 * 0.5 + 0.72 = 0.86, and both -1 and 1 give 0.72,
            // which matches the outer branch.
            page.setScaleY((0.28f * (1 - Math.abs(position))) + 0.72f);
        } else {
            page.setScaleY(0.72f);
        }
    }
}
