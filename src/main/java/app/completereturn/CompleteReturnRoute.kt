package app.completereturn

import app.checkout.ui.CompleteReturnFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

class CompleteReturnRoute : NavigationContributor {

    override fun contribute(registry: NavigationState) {
        // The cast requires the provider to return an ActivityRouteService, or contribute throws
        // ClassCastException.
        val navigator = ViewHelpers.getNavigator(
            registry.navigatorProvider,
            ActivityRouteService::class.java
        ) as ActivityRouteService
        // The route is keyed by the CompleteReturn destination class.
        val destination = RouteDestination(navigator, ScreenDestination.CompleteReturn::class, 1)
        destination.screenClass = CompleteReturnFragment::class
        registry.routes += destination.build()
    }
}
