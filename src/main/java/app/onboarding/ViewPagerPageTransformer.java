package app.onboarding;

import android.view.View;

import app.reflect.KProperty;

public final class ViewPagerPageTransformer implements androidx.viewpager2.widget.m_2 {
    @Override // androidx.viewpager2.widget.m_2
    public final void a(View page, float position) {
        KProperty[] kPropertyArr = TutorialFragment.properties;
        // Pages within one page of centre scale linearly from 0.72 to 1.0; position 0.5 gives
        // 0.86.
        if (position >= -1.0f && position <= 1.0f) {
            page.setScaleY((0.28f * (1 - Math.abs(position))) + 0.72f);
        } else {
            page.setScaleY(0.72f);
        }
    }
}
