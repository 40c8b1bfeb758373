package app.navigation3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor
import app.checkout.orderlist.OrderListFragment

/**
 * Adds exactly one fragment destination to the graph it is called on.
 */
class OrderListNavigationInstaller : NavigationContributor {

    // Registers the order list fragment under the route of its screen destination.
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<OrderListFragment, ScreenDestination.OrderList>()
    }
}
