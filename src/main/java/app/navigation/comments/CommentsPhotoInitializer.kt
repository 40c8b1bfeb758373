package app.navigation.comments

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.precheckout.commentsphoto.CommentsPhotoFragment
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

class CommentsPhotoInitializer : NavigationContributor {

    /**
     * Adds the CommentsPhoto screen to the route table. The fragment class is set before build()
     * so the built route carries it.
     */
    override fun contribute(navigationState: NavigationState) {
        val service = ViewHelpers.getService(navigationState.services, ActivityRouteService::class.java)

        val destination = RouteDestination(service, ScreenDestination.CommentsPhoto::class)
        destination.routeClass = CommentsPhotoFragment::class
        navigationState.routes.add(destination.build())
    }
}
