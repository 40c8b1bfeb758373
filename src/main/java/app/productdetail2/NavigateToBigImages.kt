/*
 * ScreenAction value holding an Int position and a BigImageUiModel list.
 */
package app.productdetail2

data class NavigateToBigImages(
    val position: Int,
    val pictureList: List<BigImageUiModel>
) : ScreenAction
