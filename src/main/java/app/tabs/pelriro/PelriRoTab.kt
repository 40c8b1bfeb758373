package app.tabs.pelriro

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import pelriro.PelriRoFragment

class PelriRoTab : NavigationContributor {

    override fun addTab(navigationState: NavigationState) {

        // The route key is derived from ScreenDestination.PelriRo, so navigation to that
        // destination resolves to this tab.
        val key = b_2.f(ScreenDestination.PelriRo)
        val routeService = ViewHelpers.resolveInstance(navigationState.activity, ActivityRouteService::class.java)

        val destination = RouteDestination(routeService, -1, key, 1)
        // Assign fragmentClass before build(); only the built result is added to routes.
        destination.fragmentClass = PelriRoFragment::class
        navigationState.routes.add(destination.build())
    }

}
