package app.nav.country

import app.country.view.CountryFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the Country destination so it opens CountryFragment. The route service comes from the
 * activity held in the navigation state.
 */
class CountryScreenInitializer : NavigationContributor {
    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.Country)
        state.routes.add(
            RouteDestination(
                ViewHelpers.getInstance(state.activity, ActivityRouteService::class.java),
                route,
                CountryFragment::class
            ).build()
        )
    }
}
