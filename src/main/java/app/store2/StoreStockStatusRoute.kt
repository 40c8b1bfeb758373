package app.store2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the [ScreenDestination.StoreStockStatus] route (the store stock size sheet's
 * "find in store" step) as a [StoreStockStatusFragment] destination.
 */
class StoreStockStatusRoute : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<StoreStockStatusFragment, ScreenDestination.StoreStockStatus>()
    }
}
