package app.store2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.store.map.StoreMapFragment
import app.storestock.StoreStockSizeFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the [ScreenDestination.StoreStockStatus] route (the store stock size sheet's
 * "find in store" step) as a [StoreStockStatusFragment] destination, and the size sheet's own
 * route ([ScreenDestination.StoreStockSize], the product page's store stock section), and the near
 * stores map ([ScreenDestination.NearStores], from help), which shows its app bar there.
 */
class StoreStockStatusRoute : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<StoreStockStatusFragment, ScreenDestination.StoreStockStatus>()
        builder.fragment<StoreStockSizeFragment, ScreenDestination.StoreStockSize>()
        builder.fragment<StoreMapFragment, ScreenDestination.NearStores> {
            argument("hideAppBar") { type = NavType.BoolType; defaultValue = false }
        }
    }
}
