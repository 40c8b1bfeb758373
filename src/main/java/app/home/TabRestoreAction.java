/*
 * Restores the pager and the tab layout to the selectedTab held in the view model's menu state.
 * The pager jumps there without animation, then the matching tab is selected, and the action
 * returns Unit.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TabRestoreAction implements Function0 {
    public final HomeFragment2 host;

    public TabRestoreAction(HomeFragment2 homeFragment2) {
        this.host = homeFragment2;
    }

    @Override
    public final Object invoke() {
        HomeFragment2 homeFragment2 = this.host;
        int i = homeFragment2.getViewModel().getMenuUiState().getValue().selectedTab;
        homeFragment2.getBinding().viewPager.setCurrentItem(i, false);
        homeFragment2.getBinding().tabLayout.selectTab(homeFragment2.getBinding().tabLayout.getTabAt(i));
        return Unit.INSTANCE;
    }
}
