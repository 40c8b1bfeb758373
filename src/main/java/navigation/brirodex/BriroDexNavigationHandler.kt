package navigation.brirodex

import app.navigation2.NavigationContributor
import app.nav.NavigationState
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.detail.BriroDexFragment
import app.util7.ViewHelpers

class BriroDexNavigationHandler : NavigationContributor {
    override fun contribute(state: NavigationState) {
        // Registers BriroDexFragment under the route that navigate calls build with b_2.f. The
        // result is appended to state.destinations.
        RouteDestination(
            routeService = ViewHelpers.findNavigator(state.navigatorProvider, ActivityRouteService::class.java),
            routeClass = BriroDexFragment::class,
            route = b_2.f(ScreenDestination.BriroDex)
        ).build()
            .let(state.destinations::add)
    }
}
