package app.home;

import functions.Function0;
import app.reflect.KProperty;
import runtime.Unit;

/**
 * Variant 0 sends AddressListEvent to the view model. Any other variant sends CheckoutArgs. Both
 * always return Unit.
 */
public final class TabEventDispatcher implements Function0 {
    public final int variant;
    public final HomeFragment2 host;

    public TabEventDispatcher(HomeFragment2 homeFragment2, int i) {
        this.variant = i;
        this.host = homeFragment2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        HomeFragment2 homeFragment2 = this.host;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = HomeFragment2.properties;
                homeFragment2.getViewModel().sendEvent(AddressListEvent.INSTANCE);
                return unit;
            default:
                KProperty[] kPropertyArr2 = HomeFragment2.properties;
                homeFragment2.getViewModel().sendEvent(CheckoutArgs.INSTANCE);
                return unit;
        }
    }
}
