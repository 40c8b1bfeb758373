/*
 * Callback that opens the product detail screen for a pinned product, using the fragment's
 * navigator and analytics component.
 */
package app.home.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.navigation2.AppNavigator;

import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel;
import com.lcw.navigation.ScreenDestination;

public final class OpenProductDetailAction implements Function0 {
    public final HomeTabFragment viewModel;
    public final PinProductUiModel pinProduct;

    public OpenProductDetailAction(HomeTabFragment pinViewModel, PinProductUiModel pinProductUiModel) {
        this.viewModel = pinViewModel;
        this.pinProduct = pinProductUiModel;
    }

    @Override
    public final Object invoke() {
        // The pin's optionId fills both of the destination's first two arguments, followed by
        // false and two nulls; the call then returns Unit.
        AppNavigator.navigate(this.viewModel.getNavigator(), this.viewModel.getAnalyticsComponent(), new ScreenDestination.ProductDetail(this.pinProduct.getOptionId(), this.pinProduct.getOptionId(), false, null, null));
        return Unit.INSTANCE;
    }
}
