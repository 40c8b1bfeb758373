package app.nav.categories

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.categories.ui.CategoriesFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the Categories destination, the second tab of the bottom bar, so it opens
 * CategoriesFragment.
 */
class CategoriesScreenInitializer : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CategoriesFragment, ScreenDestination.Categories>()
    }
}
