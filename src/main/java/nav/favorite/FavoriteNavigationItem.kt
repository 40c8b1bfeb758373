/*
 * Adds FavoriteContainerFragment to the graph again, this time for the ScreenDestination.Favorite
 * route type, so both routes show the same fragment.
 */
package nav.favorite

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.favorite.ui.FavoriteContainerFragment
import com.lcw.navigation.ScreenDestination

class FavoriteNavigationItem : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<FavoriteContainerFragment, ScreenDestination.Favorite>()
    }
}
