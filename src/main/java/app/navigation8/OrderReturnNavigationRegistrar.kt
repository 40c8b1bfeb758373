package app.navigation8

import app.action.OrderReturnFragment
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import app.nav.c0_2
import com.lcw.navigation.ScreenDestination
import app.lifecycle.e_2
import app.lifecycle.h_2

/**
 * Registers the order-return destination, shown by [OrderReturnFragment].
 */
class OrderReturnNavigationRegistrar : NavigationContributor {

  override fun register(navigationState: c0_2) {
    val routerHost = navigationState.g
    // Looks up the h_2 service from the router host held in navigationState.g.
    val routeService = ViewHelpers.resolveInstance(routerHost, h_2::class.java)

    val route = e_2(routeService, ScreenDestination.OrderReturn::class, 1)
    // Sets the fragment class on the route before a() builds the entry that is added to
    // navigationState.i.
    route.h = OrderReturnFragment::class
    navigationState.i.add(route.a())
  }
}
