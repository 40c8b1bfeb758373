package app.navigation.init

import app.lifecycle.RouteDestination
import app.lifecycle.RouteHost
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import app.nostock.NoStockFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the [ScreenDestination.NoStock] route as a [NoStockFragment] destination.
 */
class NoStockScreenInitializer : NavigationContributor {

    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.NoStock)
        val navigator: RouteHost = ViewHelpers.getNavigator(state.host, RouteHost::class.java)
        val destination = RouteDestination(navigator, -1, route, 0)
        // The fragment class is set before build() below, so the built destination opens
        // NoStockFragment.
        destination.fragmentClass = NoStockFragment::class
        // Each call appends one more destination and never replaces an earlier one.
        state.destinations += destination.build()
    }
}
