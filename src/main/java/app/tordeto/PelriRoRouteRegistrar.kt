package app.tordeto

import app.pelriro.CategoryClickAction
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class PelriRoRouteRegistrar : NavigationContributor {
    override fun contribute(state: NavigationState) {
        // Configure PelriRoProduct
        val route = b_2.f(ScreenDestination.PelriRoProduct)
        // The cast assumes the provider returns an ActivityRouteService for this class.
        val navigator = ViewHelpers.getNavigator(state.navigatorProvider, ActivityRouteService::class.java) as ActivityRouteService
        val actionClass = CategoryClickAction::class
        val destination = RouteDestination(navigator, -1, route, 1)
        // The action class is set before build() so that the built destination includes it.
        destination.actionClass = actionClass
        state.routes.add(destination.build())
    }
}
