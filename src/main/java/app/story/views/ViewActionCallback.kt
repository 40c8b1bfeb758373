package app.story.views

import android.view.View

/**
 * Variant 0 dismisses the owner. Any other value only makes its content view visible again.
 */
class ViewActionCallback(private val owner: ViewEventFlow, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // Reason 2 makes the hidden sheet continue to checkout
            0 -> owner.dismiss(2)
            else -> owner.contentView.setVisibility(View.VISIBLE)
        }
    }
}
