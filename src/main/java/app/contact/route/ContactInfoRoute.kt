package app.contact.route

import app.contact.ContactInfoViewModel
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Adds one route for the contact info screen to the shared navigation state, bound to
 * ContactInfoViewModel.
 */
class ContactInfoRoute : NavigationContributor {

    override fun contribute(state: NavigationState) {
        val route = b_2.f(ScreenDestination.ContactInfo)
        val navService = state.services.resolveInstance<ActivityRouteService>()
        val destination = RouteDestination(navService, -1, route, 1)
        destination.routeClass = ContactInfoViewModel::class
        state.routes += destination.build()
    }
}
