package navigation

import app.comments.AllCommentsFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.EventEntryBuilder
import app.nav.NavigationState
import app.nav.ObserveFilterLambda
import app.navigation2.NavigationContributor

/**
 * kind selects what is registered: 0 adds nothing, and any other value adds the allComments route.
 */
class RouteRegistrar(val kind: Int) : NavigationContributor {
    override fun contribute(state: NavigationState) {
        when (kind) {
            // kind 0 registers no routes
            0 -> { }
            else -> {
                val activityRouteService = state.services.resolveInstance<ActivityRouteService>()
                state.routes += RouteDestination(
                    activityRouteService,
                    -1,
                    "allComments/{optionId}",
                    1
                ).apply {
                    routeClass = AllCommentsFragment::class
                    // Describes the {optionId} placeholder in the route pattern, using the default
                    // filter.
                    params["optionId"] = EventEntryBuilder().apply { filter = ObserveFilterLambda.defaultFilter }.build()
                }.build()
            }
        }
    }
}
