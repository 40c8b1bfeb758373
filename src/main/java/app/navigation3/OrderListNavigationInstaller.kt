package app.navigation3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor
import app.checkout.orderlist.OrderListFragment

/**
 * Adds exactly one fragment destination to the graph it is called on.
 */
class OrderListNavigationInstaller : NavigationContributor {

    // Registers the order list fragment under the route of its screen destination.
    override fun NavGraphBuilder.addOrderListItem() {
        fragment<OrderListFragment>(b_2.f(ScreenDestination.OrderList))
    }
}
