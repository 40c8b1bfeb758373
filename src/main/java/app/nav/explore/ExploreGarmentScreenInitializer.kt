package app.nav.explore

import app.findbody.form.ExploreGarmentFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the ExploreGarment destination so it opens ExploreGarmentFragment. The route service
 * is fetched from the hosting activity.
 */
class ExploreGarmentScreenInitializer : NavigationContributor {
    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.ExploreGarment)
        state.routes.add(
            RouteDestination(
                ViewHelpers.getInstance(state.activity, ActivityRouteService::class.java),
                route,
                ExploreGarmentFragment::class
            ).build()
        )
    }
}
