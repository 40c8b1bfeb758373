package product.filter

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/** Registers the Filter destination (the product list's filters and sort) so it opens FilterFragment. */
class FilterNavigationContributor : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<FilterFragment, ScreenDestination.Filter>()
    }
}
