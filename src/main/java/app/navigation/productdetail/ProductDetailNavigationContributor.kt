package app.navigation.productdetail

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.productdetail2.ProductDetailFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the product detail screen: [ScreenDestination.ProductDetail] as a [ProductDetailFragment]
 * destination.
 */
class ProductDetailNavigationContributor : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ProductDetailFragment, ScreenDestination.ProductDetail>()
    }
}
