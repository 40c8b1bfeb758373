/*
 * Adds one fragment destination with no actions. The route class ScreenDestination.Search
 * identifies it in the graph.
 */
package app.search2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import search.SearchFragment
import com.lcw.navigation.ScreenDestination

/** Registers the Search destination so it opens SearchFragment. */
class SearchNavigation : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<SearchFragment, ScreenDestination.Search>()
    }
}
