package productcolor

/** A colour swatch row: [onColorSelected] takes the chosen option (its id or code). */
class ProductColorItem(val onColorSelected: (Any) -> Unit)
