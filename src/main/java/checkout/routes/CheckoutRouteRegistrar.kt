package checkout.routes

import app.checkout6.CheckoutFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.lifecycle.RouteService
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.threedsecure.ThreeDSecureBottomSheet
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers two routes: the checkout screen through the activity route service with kind 1, then
 * the 3-D Secure bottom sheet with kind 0.
 */
class CheckoutRouteRegistrar : NavigationContributor {
    override fun register(state: NavigationState) {
        val closeEvent = state.closeEvent
        val routeBuilder = RouteDestination(
            service = ViewHelpers.resolveInstance(closeEvent, ActivityRouteService::class.java),
            destinationClass = ScreenDestination.Checkout::class,
            kind = 1
        ).apply {
            routeClass = CheckoutFragment::class
        }
        state.routes.add(routeBuilder.build())
        // The bottom sheet uses a RouteService resolved from closeEvent, not the
        // ActivityRouteService that the checkout screen uses.
        val routeService = closeEvent.resolve(b_2.d(RouteService::class.java))
        val routeBuilder2 = RouteDestination(
            service = routeService,
            destinationClass = ScreenDestination.ThreeDSecureBottomSheet::class,
            kind = 0
        ).apply {
            routeClass = ThreeDSecureBottomSheet::class
        }
        state.routes.add(routeBuilder2.build())
    }
}
