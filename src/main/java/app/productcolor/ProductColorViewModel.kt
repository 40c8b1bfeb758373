package app.productcolor

/**
 * What takes a tap on a colour of a product's colour row (FunctionReferenceAdapter kind 10): the
 * id of the colour option chosen. The product detail page shows that colour.
 */
interface ProductColorViewModel {
    fun onColorSelected(colorId: Long)
}
