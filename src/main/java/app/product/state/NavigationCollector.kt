/*
 * Turns each event from the view model's event flow into a navigation call or a list update.
 * navigationCollector collects the flow and hands each event to NavigationCollector, which
 * branches on the event's type.
 */
package app.product.state

import com.lcw.navigation.ScreenDestination

internal suspend fun SearchResultFragment.navigationCollector() {
    viewModel.eventsFlow.collect { event ->
        NavigationCollector(event)
    }
}

private suspend fun SearchResultFragment.NavigationCollector(event: ProductListUiEvent) {
    when (event) {
        is NavigateToProductDetail -> {
            navigator.navigateToDestination(
                navController = navController,
                route = ScreenDestination.ProductDetail(event.modelId, event.optionId, false)
            )
        }

        is NavigateToCombine -> {
            navigator.navigateToDestination(
                navController = navController,
                route = ScreenDestination.VelneRio(event.modelId, event.optionId, false)
            )
        }

        OnQuickLookClickMarker -> {
            navigator.navigateToTopLevel(
                navController = navController,
                destination = ScreenDestination.QuickLook
            )
        }

        is ProductFavoriteStatus -> {
            // Passes the new favourite flag as the change payload, so the adapter can rebind that
            // one position instead of fully rebinding the item.
            adapter.notifyItemChanged(event.position, event.isFavorite)
        }
    }
}
