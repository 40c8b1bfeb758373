/*
 * One-off event with the personalization message and button text for an info dialog.
 */
package app.productdetail

data class ShowInfoDialog internal constructor(
    val message: String,
    val buttonText: String
) : UiEvent
