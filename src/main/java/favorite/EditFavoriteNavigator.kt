package favorite

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.CheckoutDependencies
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import editfavorite.FavoriteEditFragment

class EditFavoriteNavigator : NavigationContributor {
    override fun contribute(checkoutDependencies: CheckoutDependencies) {
        // The result of b_2.f is the route's destination; the route is built from it next.
        val destination = b_2.f(ScreenDestination.EditFavorite)
        val activityRouteService = ViewHelpers.resolveInstance(checkoutDependencies.routeService, ActivityRouteService::class.java)
        val routeDestination = RouteDestination(activityRouteService, -1, destination, 1)
        // Set before build() so the built route opens FavoriteEditFragment.
        routeDestination.fragmentClass = FavoriteEditFragment::class
        // Only the built route is added to the shared routes list, not the builder.
        checkoutDependencies.routes.add(routeDestination.build())
    }
}
