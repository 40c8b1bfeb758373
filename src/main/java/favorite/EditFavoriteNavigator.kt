/*
 * Plugs the edit-favorite screen into a shared navigation graph as one NavigationContributor, and
 * whoever builds the graph passes its NavGraphBuilder to contribute.
 */
package favorite

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination
import editfavorite.FavoriteEditFragment

class EditFavoriteNavigator : NavigationContributor {
    // Registers the EditFavorite route, shown with FavoriteEditFragment.
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<FavoriteEditFragment, ScreenDestination.EditFavorite>()
    }
}
