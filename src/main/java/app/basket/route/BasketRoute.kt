package app.basket.route

import app.checkout.event.BasketFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Adds one route for the basket screen to the shared navigation state, bound to BasketFragment
 * rather than a view model.
 */
class BasketRoute : NavigationContributor {

    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.Basket)
        val navService = state.services.resolveInstance<ActivityRouteService>()
        val destination = RouteDestination(navService, -1, route, 1)
        destination.routeClass = BasketFragment::class
        state.routes += destination.build()
    }
}
