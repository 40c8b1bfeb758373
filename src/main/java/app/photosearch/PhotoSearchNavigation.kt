package app.photosearch

import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import di.resolveInstance
import app.imagesearch.PhotoSearchFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor

class PhotoSearchNavigation : NavigationContributor {
    override fun contribute(
        state: NavigationState,
    ) {

        // Registers the route that opens PhotoSearchFragment. The destination goes through b_2.f
        // first, and a request code of -1 is passed explicitly.
        state
            .routes
            .add(
                RouteDestination(
                    activityRouteService = state
                        .host
                        .resolveInstance(ActivityRouteService::class.java),
                    routerServiceRequestCode = -1,
                    destination = b_2.f(ScreenDestination.PhotoSearch),
                )
                    .apply { routeClass = PhotoSearchFragment::class }
                    .build(),
            )
    }
}
