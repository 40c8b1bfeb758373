package app.productdetail2

// Reports the result of a favorite toggle through the view model's action stream
internal suspend fun toggleFavorite(
    isAdding: Boolean,
    viewModel: ProductDetailViewModel,
    productId: Long,
    position: Int,
) {
    // Adding sends only FavoriteAdded. Otherwise the current favorite state is re-read and sent
    // with the position.
    if (isAdding) {
        viewModel.actions.c(FavoriteAdded)
    } else {
        val isFavorite = viewModel.favoriteManager.isFavorite(productId)
        viewModel.actions.c(FavoriteStatusUpdated(isFavorite, position))
    }
}
