/*
 * Builds one of three views for a cart row by kind. Kind 0 is the decrease button, kind 1 the
 * increase button, and any other value the quantity text. Both buttons hand clicks to a
 * QuantityClickListener with the same direction number, so kind and direction must stay in step.
 */
package app.tabs

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.belrator.android.R

class CartItemViewFactory(private val context: Context, private val cartView: CartItemView, private val kind: Int) :
    () -> View {

    override fun invoke(): View = when (kind) {
        0 -> {
            val view = AppCompatImageView(context, null)
            view.setImageResource(R.drawable.st_decrease_icon)
            view.scaleType = ImageView.ScaleType.FIT_XY
            // The decrease button starts disabled and dimmed to 0.3 alpha.
            view.isEnabled = false
            view.alpha = 0.3f
            view.setOnClickListener(QuantityClickListener(cartView, 0))
            view
        }
        1 -> {
            val view = AppCompatImageView(context, null)
            view.setImageResource(R.drawable.st_incrase_icon)
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setOnClickListener(QuantityClickListener(cartView, 1))
            view
        }
        else -> {
            val view = AppCompatTextView(context, null)
            view.isSingleLine = true
            // Shows the quantity read once when the view is built; later changes need the text to
            // be set again.
            view.text = cartView.currentQuantity().toString()
            view.ellipsize = TextUtils.TruncateAt.END
            view.gravity = Gravity.END
            view.includeFontPadding = false
            view.setHorizontallyScrolling(false)
            view.setTextColor(Color.BLACK)
            view
        }
    }
}
