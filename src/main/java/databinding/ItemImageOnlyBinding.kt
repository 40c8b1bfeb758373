package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** View binding of layout/item_image_only.xml: one photo of the evaluation's photo list, as ProductEvaluationImageAdapter reads it. */
class ItemImageOnlyBinding(
    private val rootView: LcwConstraintLayout,
    val ivImage: LcwImageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemImageOnlyBinding {
            val root = inflater.inflate(R.layout.item_image_only, parent, attachToParent) as LcwConstraintLayout
            return ItemImageOnlyBinding(
                root,
                root.findViewById(R.id.ivImage) ?: missing(root, R.id.ivImage),
            )
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
