package app.nav.categories

import app.categories.ui.CategoriesFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the Categories destination so it opens CategoriesFragment. The route service is looked
 * up from the current activity on every call.
 */
class CategoriesScreenInitializer : NavigationContributor {
    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.Categories)
        state.routes.add(
            RouteDestination(
                ViewHelpers.getInstance(state.activity, ActivityRouteService::class.java),
                route,
                CategoriesFragment::class
            ).build()
        )
    }
}
