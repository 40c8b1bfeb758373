/*
 * Adds a fragment destination that pairs CategoryFragment with the ScreenDestination.Category
 * route type.
 */
package navigation.category

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.precheckout.navigation.CategoryFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the Category screen with the app navigation.
 */
internal class CategoryScreenConfigurator : NavigationContributor {

    /**
     * The two type arguments alone pick both the fragment class and its destination key.
     */
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CategoryFragment, ScreenDestination.Category>()
    }
}
