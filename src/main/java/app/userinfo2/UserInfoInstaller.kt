package app.userinfo2

import app.checkout.userinfo.UserInfoFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

/**
 * Adds the user-info route, shown with UserInfoFragment. The cast throws during install if
 * resolution does not return an ActivityRouteService.
 */
class UserInfoInstaller : NavigationContributor {
    override fun install(state: NavigationState) {
        state.routes.add(
            RouteDestination(
                ViewHelpers.resolveInstance(state.host, ActivityRouteService::class.java) as ActivityRouteService,
                ScreenDestination.UserInfo::class,
                1
            )
                .apply { fragmentClass = UserInfoFragment::class }
                .build()
        )
    }
}
