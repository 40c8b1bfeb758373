package speech.search

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.speech.SpeechSearchFragment
import app.util7.ViewHelpers

import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class SpeechSearchTabAdder : NavigationContributor {
    override fun addTabs(navigationState: NavigationState) {
        val destination = ScreenDestination.SpeechSearch
        // The route stores this derived id as its screenDestination, not the ScreenDestination
        // value itself.
        val entryId = b_2.f(destination)
        navigationState.routes.add(
            RouteDestination(
                destination = ViewHelpers.resolveInstance(
                    navigationState.context,
                    ActivityRouteService::class.java
                ),
                tabId = -1,
                screenDestination = entryId,
                screenType = 1
            ).also {
                // This runs inside also, before build(), so the built route already carries
                // SpeechSearchFragment.
                it.routeClass = SpeechSearchFragment::class
            }.build()
        )
    }
}
