package app.search2

import com.lcw.navigation.ScreenDestination
import di.resolveInstance
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import search.SearchFragment

class SearchNavigation : NavigationContributor {
    override fun contribute(
        state: NavigationState,
    ) {

        // Adds one route from the Search destination class to SearchFragment. ActivityRouteService
        // is looked up from state.host on every call to contribute.
        state
            .routes
            .add(
                RouteDestination(
                    activityRouteService = state
                        .host
                        .resolveInstance(ActivityRouteService::class.java),
                    destination = ScreenDestination.Search::class,
                )
                    .apply { routeClass = SearchFragment::class }
                    .build(),
            )
    }
}
