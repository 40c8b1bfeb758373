package productlist

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination
import product.filter.FilterFragment

/**
 * Registers the ProductList destination (a category's, a brand's or a search's products) so it
 * opens ProductListFragment, and the list's Filter destination, which opens FilterFragment.
 */
class ProductListNavigation : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ProductListFragment, ScreenDestination.ProductList>()
        // The list's filter and sort screen (its filter button's NavigateToFilter).
        builder.fragment<FilterFragment, ScreenDestination.Filter>()
    }
}
