package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** View binding of layout/item_place_holder.xml: an empty slot of the evaluation's photo list, as ProductEvaluationImageAdapter reads it. */
class ItemPlaceHolderBinding(
    private val rootView: LcwConstraintLayout,
    val ivPlaceHolder: LcwImageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPlaceHolderBinding {
            val root = inflater.inflate(R.layout.item_place_holder, parent, attachToParent) as LcwConstraintLayout
            return ItemPlaceHolderBinding(
                root,
                root.findViewById(R.id.ivPlaceHolder) ?: missing(root, R.id.ivPlaceHolder),
            )
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
