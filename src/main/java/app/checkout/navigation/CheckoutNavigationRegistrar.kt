package app.checkout.navigation

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import pelsabex.wishlist.PelsaBexWishListFragment
import com.lcw.navigation.ScreenDestination

/**
 * Checkout feature NavigationContributor.
 *
 * PelsaBex wish list destination'ını register eder.
 */
class CheckoutNavigationRegistrar : NavigationContributor {

    /**
     * Content is assigned before build(), so the route added to state.routes is built with
     * PelsaBexWishListFragment already set as its screen.
     */
    override fun contribute(state: NavigationState) {
        val routeService = state.host.resolveInstance<ActivityRouteService>()

        val destination = RouteDestination(routeService, ScreenDestination.PelsaBexWishList::class)
        destination.content = PelsaBexWishListFragment::class
        state.routes += destination.build()
    }
}
