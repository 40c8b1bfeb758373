/*
 * Wraps one of several ProductDetailFragment callbacks as a no-argument function picked by int: 0
 * builds the ProductDetailAdapter, 1 and 2 send fixed events, 3 flips the favorite, and any other
 * value navigates up. Results differ per branch, so invoke returns Any.
 */
package app.productdetail2

import app.ui.adapter2.ProductDetailAdapter
import com.lcw.navigation.AppNavigator

// The int selects which fragment callback this instance runs.
class ProductDetailAction(val viewModel1: ProductDetailFragment, val int: Int) : () -> Any {
    override fun invoke(): Any = when (int) {
        0 ->
            ProductDetailAdapter(
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1,
                viewModel1.stringResourceManager,
                viewModel1.sizeComponentMapper,
                viewModel1,
                viewModel1,
                ProductDetailWidgetAction(viewModel1, 1),
                ProductDetailWidgetAction(viewModel1, 0)
            )
        1 -> viewModel1.viewModel.onEvent(OutfitSkuSelectedEvent)
        2 -> viewModel1.viewModel.onEvent(ProductDetailEvent)
        3 ->
        {
            // The favorite flag is read before the event is sent, so the icon gets the opposite of
            // the earlier state; for example, true before gives false.
            val isFavorite = viewModel1.favoriteManager.isFavorite(viewModel1.viewModel.uiState.value.optionId)
            viewModel1.viewModel.onEvent(AddressRepository)
            viewModel1.updateFavoriteIcon(!isFavorite)
        }
        else -> {
            (viewModel1.navigator as AppNavigator).navigateUp(viewModel1.analyticsComponent)
            Unit
        }
    }

}
