/*
 * Keeps the tab layout in step with the ViewPager and tells the view model about page changes; the
 * scroll callbacks do nothing.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment2 host;

    public TabPageChangeListener(HomeFragment2 homeFragment2) {
        this.host = homeFragment2;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        HomeFragment2 homeFragment2 = host;
        // Nothing happens when the tab layout already shows position i, so a page change that
        // matches the selected tab sends no OnTabSelected and no reselection.
        if (homeFragment2.getBinding().tabLayout.getSelectedTabPosition() != i) {
            homeFragment2.getViewModel().onEvent(new OnTabSelected(i));
            homeFragment2.getBinding().tabLayout.selectTab(homeFragment2.getBinding().tabLayout.getTabAt(i));
        }
    }
}
