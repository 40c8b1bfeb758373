package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** View binding of layout/item_image_with_add.xml: the evaluation photo list's add button, with the last photo, as ProductEvaluationImageAdapter reads it. */
class ItemImageWithAddBinding(
    private val rootView: LcwConstraintLayout,
    val ivImage: LcwImageView,
    val ivAdd: LcwImageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemImageWithAddBinding {
            val root = inflater.inflate(R.layout.item_image_with_add, parent, attachToParent) as LcwConstraintLayout
            return ItemImageWithAddBinding(
                root,
                root.findViewById(R.id.ivImage) ?: missing(root, R.id.ivImage),
                root.findViewById(R.id.ivAdd) ?: missing(root, R.id.ivAdd),
            )
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
