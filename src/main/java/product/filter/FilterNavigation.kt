package product.filter

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/** Registers the Filter destination (the product list's filter and sort screen) so it opens FilterFragment. */
class FilterNavigation : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<FilterFragment, ScreenDestination.Filter>()
    }
}
