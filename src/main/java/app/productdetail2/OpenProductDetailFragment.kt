/*
 * Screen action that opens a product detail page for a model and option, with an optional item
 * list name and id.
 */
package app.productdetail2

data class OpenProductDetailFragment(
    val modelId: Long,
    val optionId: Long,
    val customItemListName: String?,
    val customItemListId: String?,
) : ScreenAction
