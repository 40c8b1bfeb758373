package search

import androidx.lifecycle.ViewModel
import favorite.model.ProductFavoriteRequestBuilder

/** The view model of the searched products: builds their favourite requests. */
class ProductSearchViewModel(val productEvents: ProductFavoriteRequestBuilder = ProductFavoriteRequestBuilder()) : ViewModel()
