package app.quicklook2

import app.lifecycle.LifecycleHost
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.quicklook.QuickLookFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.RouteHelper
import com.lcw.navigation.ScreenDestination

class QuickLookFeature : NavigationContributor {

    override fun configure(navigationState: NavigationState) {

        // This registers the QuickLook screen with a destination backed by QuickLookFragment.
        val destination = RouteHelper.toRoute(ScreenDestination.QuickLook)
        val host = ViewHelpers.resolveInstance(navigationState.navigationHost, LifecycleHost::class.java)

        val builder = RouteDestination(host, -1, destination, 0)
        // fragmentClass is assigned before build(), so the built destination carries it.
        builder.fragmentClass = QuickLookFragment::class
        navigationState.destinations.add(builder.build())
    }


}
