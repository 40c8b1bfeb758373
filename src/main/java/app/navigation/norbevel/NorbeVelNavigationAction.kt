package app.navigation.norbevel

import norbevel.NorbeVelFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the customer-purchased screen; fragmentClass is assigned before build(), so the route
 * added to configBuilder.routes carries NorbeVelFragment as its screen.
 */
class NorbeVelNavigationAction : NavigationContributor {
    override fun contribute(configBuilder: NavigationState) {
        val path = b_2.f(ScreenDestination.NorbeVel)
        val routeService = ViewHelpers.service(configBuilder.context, ActivityRouteService::class.java) as ActivityRouteService
        val destination = RouteDestination(routeService, -1, path, 1)
        destination.fragmentClass = NorbeVelFragment::class
        configBuilder.routes.add(destination.build())
    }
}
