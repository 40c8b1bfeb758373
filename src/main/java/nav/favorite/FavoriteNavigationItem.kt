package nav.favorite

import app.navigation2.NavigationContributor
import app.favorite.ui.FavoriteContainerFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.util7.resolveInstance
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class FavoriteNavigationItem : NavigationContributor {
    override fun contribute(routes: NavigationState) {
        val path = b_2.f(ScreenDestination.Favorite)
        val parentService = routes.host.resolveInstance(ActivityRouteService::class.java)
        // The Favorite destination also opens FavoriteContainerFragment, like the
        // FavoriteContainer route.
        val destination = RouteDestination(parentService, -1, path, 1)
        // routeClass is set before build() so the added route carries it.
        destination.routeClass = FavoriteContainerFragment::class
        routes.routes.add(destination.build())
    }
}
