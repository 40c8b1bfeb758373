package notification

import app.nav.NavigationState
import app.navigation2.NavigationContributor
import checkout.notifications.NotificationsFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.util7.ViewHelpers

import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class NotificationsFeature : NavigationContributor {

    override fun addNotificationsTab(state: NavigationState) {
        // Registers the notifications fragment as a route destination, with the route service
        // resolved from the state's provider.
        val screenDestination = b_2.f(ScreenDestination.Notifications)
        val routeService = ViewHelpers.resolveInstance(state.provider, ActivityRouteService::class.java)
        val targetClass = NotificationsFragment::class
        state.destinations.add(
            RouteDestination(routeService, -1, screenDestination, 1).apply {
                // routeClass is set before build() so the built destination carries it.
                routeClass = targetClass
            }.build()
        )
    }
}
