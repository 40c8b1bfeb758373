/*
 * Each invoke creates a new view for owner, chosen by variant. Variant 0 gives a basket session
 * fed with owner's config, data and cart, variant 1 gives a cart view, and any other variant gives
 * a dismiss image.
 */
package app.story.views

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.tabs.PeltedorCartView
import com.belrator.android.R

class StoryComponentFactory(
    private val context: Context,
    private val owner: ViewEventFlow,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 ->
                BasketSessionContext(
                    context,
                    owner.config,
                    owner.peltedorData,
                    owner.cart
                ).apply {
                    // Checkout from the basket calls owner.dismiss(2), the reason that the sheet's
                    // hide callback treats as continuing to checkout.
                    onGoToCheckout = ViewActionCallback(owner, 0)
                }
            1 ->
                PeltedorCartView(context, owner.config).apply {
                    onUpdateCart = CartUpdateListener(owner, this)
                }
            else ->
                AppCompatImageView(context, null).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.drawable.st_dismiss)
                    setOnClickListener(RetryClickListener(owner, 1))
                }
        }
    }
}
