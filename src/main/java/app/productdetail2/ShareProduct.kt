/*
 * Screen action carrying a share URL, its encoded form and a title.
 */
package app.productdetail2

data class ShowShareProduct(
    val shareUrl: String,
    val encodedShareUrl: String,
    val title: String,
) : ScreenAction
