package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import views.ViewLookup

/**
 * View binding of layout/item_add_file.xml, the image section of a return row (included as
 * itemAddFile), as OrderReturnAdapter reads it.
 */
class ItemAddFileBinding(
    private val rootView: ConstraintLayout,
    val clAddedImages: ConstraintLayout,
    val llCapturedImage: LcwLinearLayout,
    val clUploadImage: ConstraintLayout,
    val rvImageList: RecyclerView,
    val tvAddImageDesc: LcwTextView,
    val tvInfoDesc: LcwTextView,
    val tvUploadProductImages: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Throws, naming the view, when the layout lacks one of them. */
        @JvmStatic
        fun bind(view: View): ItemAddFileBinding {
            fun <T : View> find(id: Int): T = ViewLookup.findViewByIdRecursive<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ItemAddFileBinding(
                view as ConstraintLayout,
                find(R.id.clAddedImages),
                find(R.id.llCapturedImage),
                find(R.id.clUploadImage),
                find(R.id.rvImageList),
                find(R.id.tvAddImageDesc),
                find(R.id.tvInfoDesc),
                find(R.id.tvUploadProductImages),
            )
        }
    }
}
