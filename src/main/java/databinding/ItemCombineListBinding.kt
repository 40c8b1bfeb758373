package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** View binding of layout/item_combine_list.xml: one combine of the combine list, as CombineListAdapter reads it. */
class ItemCombineListBinding(
    private val rootView: LcwConstraintLayout,
    val clItemLayout: LcwConstraintLayout,
    val combineImageView: LcwImageView,
    val selectAllLayout: LcwConstraintLayout,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCombineListBinding {
            val root = inflater.inflate(R.layout.item_combine_list, parent, attachToParent) as LcwConstraintLayout
            return ItemCombineListBinding(
                root,
                root.findViewById(R.id.clItemLayout) ?: missing(root, R.id.clItemLayout),
                root.findViewById(R.id.combineImageView) ?: missing(root, R.id.combineImageView),
                root.findViewById(R.id.selectAllLayout) ?: missing(root, R.id.selectAllLayout),
            )
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
