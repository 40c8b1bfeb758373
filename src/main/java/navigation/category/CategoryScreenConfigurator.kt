package navigation.category

import app.navigation2.NavigationContributor
import app.nav.c0_2
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.lifecycle.e_2
import app.lifecycle.h_2
import app.precheckout.navigation.CategoryFragment
import app.util7.ViewHelpers

/**
 * Registers the Category screen with the app navigation.
 */
internal class CategoryScreenConfigurator : NavigationContributor {

    override fun configure(state: c0_2) {
        val destination = b_2.f(ScreenDestination.Category)
        // The cast throws if the resolved instance is not an h_2.
        val routeService = ViewHelpers.resolveInstance(state.g, h_2::class.java) as h_2

        // The entry, bound to CategoryFragment, is added to state.i only after a() has run.
        e_2(routeService, -1, destination, 1)
            .apply { h = CategoryFragment::class }
            .a()
            .also(state.i::add)
    }
}
