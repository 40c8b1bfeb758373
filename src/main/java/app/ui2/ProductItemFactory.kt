/*
 * Creates one view per call for a product's purchase controls, and the kind decides which view.
 * The purchase container and the decrease and increase buttons send their clicks to
 * QuantityClickListener with the matching action. Icon, label text, colours and visibility are
 * read from the owner's layer when the view is created, so later layer changes don't reach a view
 * that is already built.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.peltedor.model.ProductLayerItem
import com.belrator.android.R

class ProductItemFactory(
    private val context: Context,
    private val owner: ProductView,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 ->
            LinearLayout(context).apply {
                // generateViewId gives each call a fresh id, so two containers built here never
                // share one.
                id = View.generateViewId()
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                // A tap anywhere in this container triggers the purchase action.
                setOnClickListener(QuantityClickListener(owner, QuantityClickListener.ActionKind.PURCHASE))
            }

        1 ->
            AppCompatImageView(context).apply {
                val layer = owner.layer
                setImageResource(ProductLayerItem.ctaIconRes(owner.layer.bottomSheetPurchaseButtonIcon))
                scaleType = ImageView.ScaleType.FIT_XY
                // SRC_IN keeps the icon's shape but paints it entirely in the button text colour,
                // so the icon matches the label.
                setColorFilter(owner.layer.bottomSheetPurchaseButtonTextColor.colorValue, PorterDuff.Mode.SRC_IN)
                // GONE rather than INVISIBLE, so a hidden icon takes no room beside the label.
                visibility = if (owner.layer.isBottomSheetPurchaseButtonIconVisible) View.VISIBLE else View.GONE
            }

        2 ->
            AppCompatTextView(context).apply {
                setText(owner.layer.bottomSheetPurchaseButtonText)
                setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY)
                gravity = Gravity.CENTER
                // Together with single-line mode, a long button text ends in an ellipsis instead
                // of wrapping.
                ellipsize = TextUtils.TruncateAt.END
                isSingleLine = true
                setTextColor(owner.layer.bottomSheetPurchaseButtonTextColor.colorValue)
                includeFontPadding = false
                setHorizontallyScrolling(false)
            }

        3 ->
            AppCompatImageView(context).apply {
                setImageResource(R.drawable.st_decrease_icon)
                // Starts disabled at 30 percent opacity, and while it is disabled taps don't reach
                // the DECREASE listener.
                isEnabled = false
                alpha = 0.3f
                scaleType = ImageView.ScaleType.FIT_XY
                setOnClickListener(QuantityClickListener(owner, QuantityClickListener.ActionKind.DECREASE))
            }

        4 ->
            AppCompatImageView(context).apply {
                setImageResource(R.drawable.st_incrase_icon)
                scaleType = ImageView.ScaleType.FIT_XY
                setOnClickListener(QuantityClickListener(owner, QuantityClickListener.ActionKind.INCREASE))
            }

        5 ->
            LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                // The quantity row drops out of the layout entirely when the layer hides the
                // quantity.
                visibility = if (owner.layer.isBottomSheetQuantityVisible) View.VISIBLE else View.GONE
            }

        else ->
            AppCompatTextView(context).apply {
                // Shows the quantity as it stands when the view is created.
                text = owner.quantity.toString()
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.END
                isSingleLine = true
                setTextColor(Color.BLACK)
                includeFontPadding = false
                setHorizontallyScrolling(false)
            }
    }
}
