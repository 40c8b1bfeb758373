package navigation.registration

import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestinationBuilder
import app.product2.CombineListFragment
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

class CombineListScreenRegistrar : NavigationContributor {
  override fun contribute(state: NavigationState) {
    val service = ViewHelpers.findService(state.context, ActivityRouteService::class.java)
    // Binds this route to the CombineList destination through the activity route service.
    val builder = RouteDestinationBuilder(service, ScreenDestination.CombineList::class, 1)
    builder.screenClass = CombineListFragment::class
    // Each contribute call appends one built route to the shared state.
    state.routes.add(builder.build())
  }
}
