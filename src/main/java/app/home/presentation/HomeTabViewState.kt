package app.home.presentation

/**
 * Peltedor toggle plus the label strings shown on the home tab.
 */
data class HomeTabViewState(
    val isPeltedorEnabled: Boolean,
    val addToCardText: String,
    val chooseSizeText: String,
    val seeAllProductsText: String,
    val productsText: String,

)
