/*
 * Adds the SavedFiltersFragment screen to a NavigationState. It builds the route from
 * ScreenDestination.SavedFilters through b_2.f, resolves an ActivityRouteService from the state's
 * provider, and hands both to a fragment destination builder.
 */
package app.savedfilters3

import app.lifecycle.ActivityRouteService
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder as RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.savedfilters.SavedFiltersFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class SavedFiltersNavigationHook : NavigationContributor {

    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.SavedFilters)
        // The cast throws if the provider resolves this class to an instance of another type.
        val routeService = ViewHelpers.resolveInstance(state.provider, ActivityRouteService::class.java) as ActivityRouteService
        val destination = RouteDestination(routeService, route, SavedFiltersFragment::class)
        state.addDestination(destination.build())
    }
}
