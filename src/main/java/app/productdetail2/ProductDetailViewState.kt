package app.productdetail2

/**
 * Display texts and two feature flags for the screen. No field has a default, so each must be
 * supplied.
 */
data class ProductDetailViewState(
    val contentAddedToBasket: String,
    val color: String,
    val size: String,
    val continueShopping: String,
    val goToBasket: String,
    val noStockForThisProduct: String,
    val isCommentEnabled: Boolean,
    val isStoreStockCheckEnabled: Boolean,
    val tvPopUpWarningCantEdit: String,
    val tvPopUpWarningAfterOneMonth: String,
    val tvOk: String,
    val tvPopUpWarningNeedToBuy: String,
    val tvMyEvaluation: String,
    val personalizationInfoMessage: String,
    val stockSurpassed: String,
    /** The product's image URLs, which the state collector (r_2's kind 25) hands the images adapter. */
    val images: List<String> = emptyList(),
)
