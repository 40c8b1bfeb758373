package recommendation

import androidx.lifecycle.ViewModel
import favorite.model.ProductFavoriteRequestBuilder

/** The view model of the recommended products: builds their favourite requests. */
class ProductRecommendationViewModel(val productEvents: ProductFavoriteRequestBuilder = ProductFavoriteRequestBuilder()) : ViewModel()
