package app.story.views

import app.functions.WishlistCallback

/**
 * Both variants ignore every argument, so onAdded and onRemoved are never invoked.
 */
class NoOpItemListener(private val arity: Int, private val variant: Int) : WishlistCallback {
    override fun onItemAction(
        item: Any?,
        index: Int,
        onAdded: Function1<*, *>,
        onRemoved: Function1<*, *>
    ) {
        // Neither the cart item nor the product item variant reacts to the action
    }

    companion object {
        val cartItemNoOp = NoOpItemListener(4, 0)
        val productItemNoOp = NoOpItemListener(4, 1)
    }
}
