package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/layout_custom_item_pin.xml: a pinned product's balloon, as PinBalloonTask fills it. */
class LayoutCustomItemPinBinding(
    private val rootView: LcwConstraintLayout,
    val productThumbnailImageView: LcwImageView,
    val tvPinTitle: LcwTextView,
    val tvPinDescription: LcwTextView,
    val tvFirstPrice: LcwTextView,
    val tvPrice: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutCustomItemPinBinding {
            val root = inflater.inflate(R.layout.layout_custom_item_pin, parent, attachToParent) as LcwConstraintLayout
            return LayoutCustomItemPinBinding(
                root,
                root.findViewById(R.id.productThumbnailImageView) ?: missing(root, R.id.productThumbnailImageView),
                root.findViewById(R.id.tvPinTitle) ?: missing(root, R.id.tvPinTitle),
                root.findViewById(R.id.tvPinDescription) ?: missing(root, R.id.tvPinDescription),
                root.findViewById(R.id.tvFirstPrice) ?: missing(root, R.id.tvFirstPrice),
                root.findViewById(R.id.tvPrice) ?: missing(root, R.id.tvPrice),
            )
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
