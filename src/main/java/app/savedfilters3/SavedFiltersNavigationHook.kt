package app.savedfilters3

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.savedfilters.SavedFiltersFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class SavedFiltersNavigationHook : NavigationContributor {

    override fun addSavedFiltersEntry(state: NavigationState) {
        val route = b_2.f(ScreenDestination.SavedFilters)
        // The cast throws ClassCastException if the resolved instance is not an
        // ActivityRouteService.
        val routeService = ViewHelpers.resolveInstance(state.activity, ActivityRouteService::class.java) as ActivityRouteService
        val destination = RouteDestination<SavedFiltersFragment>(routeService, -1, route, 1)
        // Set before build(), because only the built result is added to state.routes.
        destination.fragmentClass = SavedFiltersFragment::class
        state.routes.add(destination.build())
    }
}
