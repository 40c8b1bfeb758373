package app.store2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.storestock.StoreStockSizeFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the [ScreenDestination.StoreStockStatus] route (the store stock size sheet's
 * "find in store" step) as a [StoreStockStatusFragment] destination, and the size sheet's own
 * route ([ScreenDestination.StoreStockSize], the product page's store stock section).
 */
class StoreStockStatusRoute : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<StoreStockStatusFragment, ScreenDestination.StoreStockStatus>()
        builder.fragment<StoreStockSizeFragment, ScreenDestination.StoreStockSize>()
    }
}
