package app.navigation7

import app.checkout.editinfo.EditUserInfoFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class EditUserInfoNavigator : NavigationContributor {
    override fun contribute(s: NavigationState) {
        // The route name is derived from ScreenDestination.EditUserInfo.
        val route = b_2.f(ScreenDestination.EditUserInfo)

        val screeDestination = s.host.resolveInstance(ActivityRouteService::class.java)

        RouteDestination(
            screeDestination, labelResId = -1,
            routeName = route
        ).apply {
            // The fragment class is set before build(), so the added destination opens
            // EditUserInfoFragment.
            routeClass = EditUserInfoFragment::class
        }.also {
            s.destinations.add(it.build())
        }
    }
}
