package favorites.ui

import com.lcw.navigation.ScreenDestination

/** The add-to-basket sheet's basket button on the favourites screen: the basket opens. */
class AddToCartListener(private val fragment: FavoritesFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.navigator.navigate(fragment.navController, ScreenDestination.Basket)
}
