package favorite.model

/**
 * Builds the favourite request of a product by its ids (model, option, supplier, option ref), as a
 * product slider's or list's heart tap sends it; the product views' view models hand it out.
 */
class ProductFavoriteRequestBuilder {
    fun build(modelId: Long, optionId: Long, supplierId: Long, optionRef: Long): AddOrRemoveFavoriteRequest =
        AddOrRemoveFavoriteRequest(optionId = optionId, modelId = modelId, supplierId = supplierId, optionRef = optionRef)
}
