/*
 * Navigation contributor that registers SharedFavoriteFragment in the graph, keyed by the
 * ScreenDestination.SharedFavorite type given as the second type argument.
 */
package favorite.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.ui.actions.SharedFavoriteFragment
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor

class SharedFavoriteAction : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<SharedFavoriteFragment, ScreenDestination.SharedFavorite>()
    }
}
