package app.binding2

import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_edit_collection.xml (app.collection.ui.EditCollectionBindFunction
 * builds it, in this order), with the names app.collection.ui.CollectionStateBinder reads.
 */
class EditCollectionBinding(
    private val rootView: LcwConstraintLayout,
    val btnClose: LcwButtonPrimary,
    val btnDeleteCollection: LcwButtonSecondary,
    val btnFirst: LcwButtonPrimary,
    val btnSecond: LcwButtonPrimary,
    val emptyLayoutGroup: Group,
    val ivBackButton: LcwImageView,
    val llButtonContainer: LinearLayout,
    val rvProductList: RecyclerView,
    val tvDescriptionEmpty: LcwTextView,
    val tvTitle: LcwTextView,
    val tvTitleEmpty: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The state binder's names for the same views. */
    val title: LcwTextView get() = tvTitleEmpty
    val emptyMessageDescription: LcwTextView get() = tvDescriptionEmpty
    val emptyLayout: Group get() = emptyLayoutGroup
    val deleteCollection: LcwButtonSecondary get() = btnDeleteCollection
    val close: LcwButtonPrimary get() = btnClose
    val emptyIcon: LcwImageView get() = rootView.findViewById<android.view.View>(com.belrator.android.R.id.ivIcon) as LcwImageView
    val collectionName: LcwTextView get() = tvTitle
}
