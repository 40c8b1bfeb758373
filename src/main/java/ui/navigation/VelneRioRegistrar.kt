package ui.navigation

import com.lcw.navigation.ScreenDestination
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import velnerio.VelneRioFragment
import app.util7.ViewHelpers

internal class VelneRioRegistrar : NavigationContributor {
    override fun register(config: NavigationState) = with(config) {
        // The route service is resolved from the state's context because the VelneRio route is
        // built with it.
        val routerService = ViewHelpers.resolveInstance(config.context, ActivityRouteService::class.java)
        routes += RouteDestination<VelneRioFragment>(routerService, ScreenDestination.VelneRio::class).build()
    }
}
