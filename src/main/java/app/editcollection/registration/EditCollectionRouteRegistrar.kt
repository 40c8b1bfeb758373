/*
 * Adds EditCollectionFragment to a navigation graph as the destination for
 * ScreenDestination.EditCollection whenever this contributor is asked to contribute.
 */
package app.editcollection.registration

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.collection.ui.EditCollectionFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

class EditCollectionRouteRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<EditCollectionFragment, ScreenDestination.EditCollection>()
    }
}
