package checkout.routes

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import app.webview.WebViewFragment
import com.lcw.navigation.ScreenDestination

/**
 * Maps the Mobile Express destination onto the generic WebViewFragment, through the same activity
 * service and kind 1 as the other checkout routes.
 */
class MobileExpressRouteRegistrar : NavigationContributor {
    override fun register(state: NavigationState) {
        val closeEvent = state.closeEvent
        val routeBuilder = RouteDestination(
            service = ViewHelpers.resolveInstance(closeEvent, ActivityRouteService::class.java),
            destinationClass = ScreenDestination.MobileExpressWebView::class,
            kind = 1
        ).apply {
            routeClass = WebViewFragment::class
        }
        state.routes.add(routeBuilder.build())
    }
}
