package productlist

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/** Registers the ProductList destination (a category's, a brand's or a search's products) so it opens ProductListFragment. */
class ProductListNavigation : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ProductListFragment, ScreenDestination.ProductList>()
    }
}
