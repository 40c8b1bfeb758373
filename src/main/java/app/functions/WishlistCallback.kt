package app.functions

/**
 * The stories' cart and product rows' item action: the item, its position and what to run when it
 * is added or removed.
 */
fun interface WishlistCallback {
    fun onItemAction(item: Any?, index: Int, onAdded: Function1<*, *>, onRemoved: Function1<*, *>)
}
