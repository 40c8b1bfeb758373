package app.navigation5

import checkout.help.ConsumerProtectionFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the consumer protection screen by appending one built route to the navigation state.
 */
class ConsumerProtectionRouteInitializer : NavigationContributor {
    override fun registerRoute(state: NavigationState) {
        val initializer = state.host

        val descriptor = b_2.f(ScreenDestination.ConsumerProtection)

        val routingService = ViewHelpers.resolveInstance(initializer, ActivityRouteService::class.java)

        val routeConfiguration = RouteDestination(routingService, -1, descriptor, 1)
        // Set before build() so the built route targets ConsumerProtectionFragment.
        routeConfiguration.destinationClass = ConsumerProtectionFragment::class

        state.routes.add(routeConfiguration.build())
    }
}
