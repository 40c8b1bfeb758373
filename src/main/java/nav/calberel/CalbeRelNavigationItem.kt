/*
 * Builds and adds a CalbeRelFragment destination to the given NavigationState. It takes the
 * navigator registered for ActivityRouteService from routes.provider and a path from b_2.f for
 * ScreenDestination.CalbeRel, then gives both to the aliased FragmentNavigatorDestinationBuilder.
 */
package nav.calberel

import app.navigation2.NavigationContributor
import app.calberel.CalbeRelFragment
import app.lifecycle.ActivityRouteService
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder as RouteDestination
import app.nav.NavigationState
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class CalbeRelNavigationItem : NavigationContributor {
    override fun contribute(routes: NavigationState) {
        val path = b_2.f(ScreenDestination.CalbeRel)
        val parentService = routes.provider.getNavigator(ActivityRouteService::class.java)
        val destination = RouteDestination(parentService, path, CalbeRelFragment::class)
        // The builder creates nothing until build() runs; its result is what gets added.
        routes.addDestination(destination.build())
    }
}
