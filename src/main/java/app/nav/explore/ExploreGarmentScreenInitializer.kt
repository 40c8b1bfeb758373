/*
 * Adds one fragment destination to the NavGraphBuilder passed to contribute, keyed by a route type
 * rather than a string.
 */
package app.nav.explore

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.findbody.form.ExploreGarmentFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the ExploreGarment destination so it opens ExploreGarmentFragment.
 */
class ExploreGarmentScreenInitializer : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        // The first type argument is the fragment that gets created, and the second is the route
        // type that identifies it.
        builder.fragment<ExploreGarmentFragment, ScreenDestination.ExploreGarment>()
    }
}
