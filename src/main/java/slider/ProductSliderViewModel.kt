package slider

import androidx.lifecycle.ViewModel
import favorite.model.ProductFavoriteRequestBuilder

/** The view model of a product slider: its products' favourite requests come from its [dependencies]. */
class ProductSliderViewModel(val dependencies: ProductSliderDependencies = ProductSliderDependencies()) : ViewModel()

/** What a product slider's view model works with. */
class ProductSliderDependencies(val productEvents: ProductFavoriteRequestBuilder = ProductFavoriteRequestBuilder())
