package productlist

import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination

/** The add-to-basket sheet's basket button on the product list ([kind] 0): the basket opens. */
internal class AddToCartResultLambda(
    private val fragment: ProductListFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        (fragment.navigator as AppNavigator).navigateToRoute(fragment.navController, ScreenDestination.Basket.toRoute())
}
