package app.core

/** Hears a tap on a detected product's point, by the product's object number (from 0). */
fun interface CardPointInfo {
    fun onClickProduct(objectNo: Int)
}
