package app.navigation

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination
import orderdetail.ui.OrderDetailFragment

class ScreenRegistrar : NavigationContributor {
    /**
     * Adds one route for the OrderDetail destination, built by OrderDetailFragment, to the
     * registry's routes.
     */
    override fun register(registry: NavigationState) {
        val routeService = ViewHelpers.resolveInstance(registry.host, ActivityRouteService::class.java)
        val destination = RouteDestination(routeService, ScreenDestination.OrderDetail::class, 1)
        destination.fragmentInstantiator = OrderDetailFragment::class
        registry.routes.add(destination.build())
    }
}
