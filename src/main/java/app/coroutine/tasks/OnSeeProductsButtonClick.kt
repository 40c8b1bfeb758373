/*
 * Action carrying the deeplink URL tied to the see-products button.
 */
package app.coroutine.tasks

data class OnSeeProductsButtonClick(
    val deeplinkUrl: String
) : MyDiscountsAction
