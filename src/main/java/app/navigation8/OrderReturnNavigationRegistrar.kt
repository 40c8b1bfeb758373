/*
 * Adds the order-return screen to a navigation graph by binding the ScreenDestination.OrderReturn
 * route type to OrderReturnFragment on the given builder.
 */
package app.navigation8

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.action.OrderReturnFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the order-return destination, shown by [OrderReturnFragment].
 */
class OrderReturnNavigationRegistrar : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<OrderReturnFragment, ScreenDestination.OrderReturn>()
    }
}
