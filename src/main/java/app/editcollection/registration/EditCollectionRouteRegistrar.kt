package app.editcollection.registration

import com.lcw.navigation.ScreenDestination
import app.collection.ui.EditCollectionFragment
import injection.Injector
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination

class EditCollectionRouteRegistrar : NavigationContributor {
    override fun registerRoute(state: NavigationState) {
        val activity = Injector.resolve(state.host, ActivityRouteService::class.java)
        // routeClass is set inside apply so it is already in place when build() produces the
        // destination added to routes.
        state.routes +=
            RouteDestination(activity, ScreenDestination.EditCollection::class, 1)
                .apply { routeClass = EditCollectionFragment::class }
                .build()
    }
}
