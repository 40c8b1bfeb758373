package navigation.orderconfirmation

import app.navigation2.NavigationContributor
import app.nav.NavigationState
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.util7.ViewHelpers
import orderconfirmation.OrderConfirmationFragment

class OrderConfirmationNavigationHandler : NavigationContributor {

    override fun contribute(state: NavigationState) {
        // Registers OrderConfirmationFragment under b_2.f(ScreenDestination.OrderConfirmation).
        // The route must come from the same mapping that navigation calls use.
        RouteDestination(
            routeService = ViewHelpers.findNavigator(state.navigatorProvider, ActivityRouteService::class.java),
            routeClass = OrderConfirmationFragment::class,
            route = b_2.f(ScreenDestination.OrderConfirmation)
        ).build()
            .let(state.destinations::add)
    }
}
