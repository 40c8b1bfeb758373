/*
 * Adds the NorbeVel screen to the app's navigation setup. It builds a fragment destination from a
 * path and a route service resolved from the navigation provider.
 */
package app.navigation.norbevel

import norbevel.NorbeVelFragment
import app.lifecycle.ActivityRouteService
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder as RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the customer-purchased screen; the route added to configBuilder carries NorbeVelFragment
 * as its screen.
 */
class NorbeVelNavigationAction : NavigationContributor {
    override fun contribute(configBuilder: NavigationState) {
        val path = b_2.f(ScreenDestination.NorbeVel)
        // The resolved instance is cast without a check, so a provider returning another type
        // throws ClassCastException.
        val routeService = ViewHelpers.resolveInstance(configBuilder.provider, ActivityRouteService::class.java) as ActivityRouteService
        // The destination is built and added right away, tying the path to NorbeVelFragment in
        // this one call.
        val destination = RouteDestination(routeService, path, NorbeVelFragment::class)
        configBuilder.addDestination(destination.build())
    }
}
