package app.navigation6

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.comment.filter.CommentFilterFragment
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.lcw.navigation.ScreenDestination

/**
 * Registers the comments filter screen together with the fragment that shows it.
 */
class PelriRoNavigationRegistrar : NavigationContributor {
    override fun register(navigationState: NavigationState) {
        val destination = RouteDestination(
            ViewHelpers.getService(navigationState.host, ActivityRouteService::class.java),
            ScreenDestination.CommentsFilter::class,
            1,
        )
        // Set before build() so the registered destination already carries CommentFilterFragment
        // as the fragment that shows the comments filter screen.
        destination.fragmentClass = CommentFilterFragment::class
        navigationState.destinations.add(destination.build())
    }
}
