/*
 * Callback that receives an optional drawable for the item at position and swaps it in for the
 * "PLACE_HOLDER" text with that index. It then adds a separator and asks cartView to append the
 * next item, so items are built one after another.
 */
package app.tabs

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

import app.text.TextStyleSpec

class CartItemSpanAppender(
    position: Int,
    val items: List<Any>,
    val builder: SpannableStringBuilder,
    val cartView: CartItemView,
    val textSize: Float,
    val styleSpec: TextStyleSpec
) : (Any?) -> Unit {
    val index = position
    override fun invoke(item: Any?) {
        val drawable = item as Drawable?
        if (drawable != null) {
            val startPosition = "PLACE_HOLDER$index"
            CartItemView.replacePlaceholder(startPosition, builder, textSize, drawable)
        }
        // No separator follows the last item.
        if (index != items.lastIndex) builder.append(", ")

        cartView.appendItem(index + 1, builder, textSize, items, styleSpec)
    }
}
