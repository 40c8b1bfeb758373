/*
 * Screen action asking the UI to show a dialog with this message.
 */
package app.productdetail2

data class ShowInfoDialog(
    val message: String
) : ScreenAction
