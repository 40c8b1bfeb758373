package app.product

/** A product's options sheet, which closes itself (the merged reference's kind 5 calls it). */
interface ProductOptionsFragment {
    fun closeSheet()
}
