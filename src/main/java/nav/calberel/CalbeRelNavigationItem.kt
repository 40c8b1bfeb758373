package nav.calberel

import app.navigation2.NavigationContributor
import app.calberel.CalbeRelFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.util7.resolveInstance
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class CalbeRelNavigationItem : NavigationContributor {
    override fun contribute(routes: NavigationState) {
        val path = b_2.f(ScreenDestination.CalbeRel)
        // Registers the combine suggestion route, looking up ActivityRouteService from the host
        // each time routes are contributed.
        val parentService = routes.host.resolveInstance(ActivityRouteService::class.java)
        val destination = RouteDestination(parentService, -1, path, 1)
        // routeClass is set before build() so the added route is built with this fragment.
        destination.routeClass = CalbeRelFragment::class
        routes.routes.add(destination.build())
    }
}
