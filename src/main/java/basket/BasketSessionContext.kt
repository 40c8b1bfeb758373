package basket

import favorites.ui.FavoritesViewModel

/** The product showcase sheet's basket delegate: it holds the sheet's view model while the sheet's view exists. */
class BasketSessionContext {
    var viewModel: FavoritesViewModel? = null
}
