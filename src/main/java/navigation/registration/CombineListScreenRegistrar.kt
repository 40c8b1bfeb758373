/*
 * Adds CombineListFragment to a navigation graph as the screen for ScreenDestination.CombineList.
 */
package navigation.registration

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.product2.CombineListFragment
import com.lcw.navigation.ScreenDestination

class CombineListScreenRegistrar : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CombineListFragment, ScreenDestination.CombineList>()
    }
}
