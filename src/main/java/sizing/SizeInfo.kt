package sizing

/** The bar's resolved size and its scale against the size the server's style gives. */
class SizeInfo(val size: SizeValue, val scale: Float)
