package app.orderreturn

import app.checkout.returns.ReturnOptionFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

/**
 * Adds the order-return-option route, shown with ReturnOptionFragment. The cast throws during
 * install if resolution does not return an ActivityRouteService.
 */
class OrderReturnOptionInstaller : NavigationContributor {
    override fun install(state: NavigationState) {
        state.routes.add(
            RouteDestination(
                ViewHelpers.resolveInstance(state.host, ActivityRouteService::class.java) as ActivityRouteService,
                ScreenDestination.OrderReturnOption::class,
                1
            )
                .apply { fragmentClass = ReturnOptionFragment::class }
                .build()
        )
    }
}
