package checkout.routes

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.masterpass.MasterPassWebViewFragment
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

/**
 * Adds one route that maps the MasterPass web view destination to MasterPassWebViewFragment,
 * through the activity route service with kind 1.
 */
class MasterPassRouteRegistrar : NavigationContributor {
    override fun register(state: NavigationState) {
        val closeEvent = state.closeEvent
        val routeBuilder = RouteDestination(
            service = ViewHelpers.resolveInstance(closeEvent, ActivityRouteService::class.java),
            destinationClass = ScreenDestination.MasterPassWebView::class,
            kind = 1
        ).apply {
            routeClass = MasterPassWebViewFragment::class
        }
        state.routes.add(routeBuilder.build())
    }
}
