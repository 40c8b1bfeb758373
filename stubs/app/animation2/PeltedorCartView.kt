// Stand-in for the stories SDK's cart button of a reels group view (outside code, not served): a
// plain FrameLayout with the cart's item count, hidden while the cart is empty.
package app.animation2

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class PeltedorCartView(context: Context) : FrameLayout(context) {
    val view: View get() = this
    val labelView = TextView(context).apply { text = "Cart" }
    val countView = TextView(context)
    val counterLayout: Lazy<View> = lazy { countView }

    /** How many items the cart holds; null before the cart is known. */
    var cartCount: Int? = null
        set(value) {
            val old = field
            field = value
            counterLayout.value.visibility = if ((value ?: 0) <= 0) View.GONE else View.VISIBLE
            if (old != value) {
                if (old == null || value == null) {
                    countText().text = value.toString()
                    nextCountText().text = value.toString()
                } else {
                    animateCountChange(this, old, value)
                }
            }
        }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(labelView)
            addView(countView)
        })
    }

    fun countText(): TextView = countView

    fun nextCountText(): TextView = countView

    companion object {
        /**
         * Counts from [old] to [new] a step at a time: each step's number comes in at the end of a
         * short fade of the count, whose CounterAnimationListener starts the next step.
         */
        @JvmStatic
        fun animateCountChange(view: PeltedorCartView, old: Int, new: Int) {
            val next = if (new > old) old + 1 else old - 1
            view.countText().startAnimation(AlphaAnimation(0.4f, 1f).apply {
                duration = 120L
                setAnimationListener(CounterAnimationListener(view, next, new))
            })
        }
    }
}
