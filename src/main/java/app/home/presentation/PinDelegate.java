/*
 * Holds the home tab fragment and declares CheckoutArgs and ViewEventFlow, adding no methods of
 * its own.
 */
package app.home.presentation;

import app.callbacks.CheckoutArgs;
import app.callbacks.ViewEventFlow;

public final class PinDelegate implements CheckoutArgs, ViewEventFlow {
    public final HomeTabFragment viewModel;

    public PinDelegate(HomeTabFragment homePageScreenFragment) {
        this.viewModel = homePageScreenFragment;
    }
}
