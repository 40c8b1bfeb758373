/*
 * Adds one fragment destination to the NavGraphBuilder passed to contribute, keyed by a route type
 * rather than a string.
 */
package app.nav.country

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.country.view.CountryFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the Country destination so it opens CountryFragment.
 */
class CountryScreenInitializer : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        // The first type argument is the fragment created, the second its route type.
        builder.fragment<CountryFragment, ScreenDestination.Country>()
    }
}
