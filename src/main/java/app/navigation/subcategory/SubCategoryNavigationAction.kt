/*
 * Contributes one fragment route to a NavGraphBuilder, keyed by the ScreenDestination.SubCategory
 * type rather than by a string path.
 */
package app.navigation.subcategory

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.subcategory.SubcategoryFragment
import com.lcw.navigation.ScreenDestination

/** Registers the subcategory screen so it opens SubcategoryFragment. */
class SubCategoryNavigationAction : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<SubcategoryFragment, ScreenDestination.SubCategory>()
    }
}
