package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 (the search button) sends SearchClickAction to the view model. Any other variant (the
 * header's home page selector) sends HomePageSelectorClickAction. Both always return Unit.
 */
public final class TabEventDispatcher implements Function0<Unit> {
    public final int variant;
    public final HomeFragment2 host;

    public TabEventDispatcher(HomeFragment2 homeFragment2, int i) {
        this.variant = i;
        this.host = homeFragment2;
    }

    @Override
    public final Unit invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        HomeFragment2 homeFragment2 = this.host;
        switch (i) {
            case 0:
                homeFragment2.getViewModel().onEvent(SearchClickAction.INSTANCE);
                return unit;
            default:
                homeFragment2.getViewModel().onEvent(HomePageSelectorClickAction.INSTANCE);
                return unit;
        }
    }
}
