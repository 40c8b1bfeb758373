/*
 * Strings for the sheet title and the info dialog's message and button, built once by the view
 * model.
 */
package app.productdetail

data class SimilarProductsViewState internal constructor(
    val tvTitle: String,
    val personalizationInfoMessage: String,
    val personalizationInfoButton: String
)
