/*
 * Adds the outfit combines screen to the navigation graph: contribute registers
 * OutfitCombinesFragment as a fragment destination under the PelriRoOutfitCombines route type.
 */
package app.navigation.stylist

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.outfit.OutfitCombinesFragment
import com.lcw.navigation.ScreenDestination

class StylistOutfitNavigator : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<OutfitCombinesFragment, ScreenDestination.PelriRoOutfitCombines>()
    }
}
