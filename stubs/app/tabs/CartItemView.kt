// Stand-in for the Peltedor stories SDK's cart row (outside code, not served): one product of the
// cart with its title, its variants line and the decrease / quantity / increase controls that
// app.tabs.CartItemViewFactory builds. A quantity change goes to onUpdateCart; the row's buttons
// stay off until the host runs the finish action it is handed.
package app.tabs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.text.TextStyleSpec
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRCartItem

class CartItemView(context: Context, val config: STRConfig) : LinearLayout(context) {
    private val titleView = TextView(context)
    private val variantsView = TextView(context)
    private val decreaseButton: View = CartItemViewFactory(context, this, 0).invoke()
    private val increaseButton: View = CartItemViewFactory(context, this, 1).invoke()
    private var quantityView: View = CartItemViewFactory(context, this, 2).invoke()
    private val styleSpec = TextStyleSpec()

    var onUpdateCart: ((STRCartItem, Int, () -> Unit) -> Unit)? = null

    var cartItem: STRCartItem? = null
        set(value) {
            field = value
            bind()
        }

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(titleView)
        texts.addView(variantsView)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(decreaseButton)
        addView(quantityView)
        addView(increaseButton)
    }

    fun currentQuantity(): Int = cartItem?.quantity ?: 0

    /**
     * State 2: a change is on its way, both buttons are off. State 1: the change is done, the
     * buttons are on again (decrease only above one item). [increase] tells which way it went.
     */
    fun updateButtonState(state: Int, increase: Boolean) {
        val busy = state == 2
        increaseButton.isEnabled = !busy
        decreaseButton.isEnabled = !busy && currentQuantity() > 1
        decreaseButton.alpha = if (decreaseButton.isEnabled) 1f else 0.3f
    }

    /** Appends the item at [index] of [items] to [builder], then the next one, up to the last. */
    fun appendItem(index: Int, builder: SpannableStringBuilder, textSize: Float, items: List<Any>, styleSpec: TextStyleSpec) {
        if (index > items.lastIndex) {
            variantsView.text = builder
            return
        }
        val item = items[index]
        if (item is Drawable) {
            builder.append("PLACE_HOLDER$index")
            CartItemSpanAppender(index, items, builder, this, textSize, styleSpec).invoke(item)
            return
        }
        val start = builder.length
        builder.append(item.toString())
        builder.setSpan(ForegroundColorSpan(styleSpec.textColor), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (index != items.lastIndex) builder.append(", ")
        appendItem(index + 1, builder, textSize, items, styleSpec)
    }

    private fun bind() {
        val item = cartItem ?: return
        titleView.text = item.item.title
        removeView(quantityView)
        quantityView = CartItemViewFactory(context, this, 2).invoke()
        addView(quantityView, indexOfChild(increaseButton))
        updateButtonState(1, false)
        appendItem(0, SpannableStringBuilder(), variantsView.textSize, item.item.variants.map { it.value }, styleSpec)
    }

    companion object {
        /** Puts [drawable], scaled to [textSize], in the place of [placeholder] in [builder]. */
        fun replacePlaceholder(placeholder: String, builder: SpannableStringBuilder, textSize: Float, drawable: Drawable) {
            val start = builder.indexOf(placeholder)
            if (start < 0) return
            val size = textSize.toInt()
            drawable.setBounds(0, 0, size, size)
            builder.setSpan(ImageSpan(drawable), start, start + placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
