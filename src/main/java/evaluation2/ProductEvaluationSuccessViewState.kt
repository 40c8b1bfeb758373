/*
 * Holds the four texts the fragment writes into its header, description, button and list title.
 */
package evaluation2

data class ProductEvaluationSuccessViewState(
    val title: String,
    val thanksForYourRating: String,
    val continueShopping: String,
    val otherWaitingEvaluations: String,
)
