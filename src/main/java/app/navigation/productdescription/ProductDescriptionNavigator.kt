/*
 * Registers three fragment screens in a navigation graph: product description, return and
 * exchange, and the ProductCampaign destination shown by LormeVexFragment. Each fragment is keyed
 * by its ScreenDestination type.
 */
package app.navigation.productdescription

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.productdescription.ProductDescriptionFragment
import com.lcw.navigation.ScreenDestination

class ProductDescriptionNavigator : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ProductDescriptionFragment, ScreenDestination.ProductDescription>()
        builder.fragment<returnexchange.ProductReturnExchangeFragment, ScreenDestination.ProductReturnExchange>()
        builder.fragment<lormevex.LormeVexFragment, ScreenDestination.ProductCampaign>()
    }
}
