package functions

/** A product row's click: the option, its model, the title and the row's position. */
fun interface WishlistCallback {
    fun onClick(optionId: Long, modelId: Long, title: String, position: Int)
}
