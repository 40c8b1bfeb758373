/*
 * Looks up each child view of the edit collection sheet in a fixed order, and each lookup runs
 * only after the previous one succeeded. The mutable id always holds the view currently being
 * looked up, so when the chain stops, it names the first missing view. The binding is built only
 * after all eight lookups succeed. The companion exposes one shared instance for callers to pass
 * where a view-to-binding function is expected.
 */
package app.actions

import android.view.View
import views.ViewLookup
import com.lcw.feature.precheckout.presentation.databinding.BottomSheetEditCollectionBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

/**
 * Binds the edit collection bottom sheet layout; throws if a required child view is missing.
 * The divider line is required but not kept in the binding.
 */
internal class EditCollectionBindingFunction : (View) -> BottomSheetEditCollectionBinding {
    override fun invoke(view: View): BottomSheetEditCollectionBinding {
        // The id is set before each lookup. For example, if ivClose and line are found but
        // tvAddNewProduct is null, the code skips to the throw with id equal to
        // R.id.tvAddNewProduct.
        var id = R.id.ivClose
        // The nullable cast only accepts a missing view. A found view of another type throws
        // ClassCastException instead of the NullPointerException below.
        val ivClose = ViewLookup.findChildViewById(R.id.ivClose, view) as LcwImageView?
        if (ivClose != null) {
            id = R.id.line
            if (ViewLookup.findChildViewById(R.id.line, view) as LcwView? != null) {
                id = R.id.tvAddNewProduct
                val tvAddNewProduct = ViewLookup.findChildViewById(R.id.tvAddNewProduct, view) as LcwTextView?
                if (tvAddNewProduct != null) {
                    id = R.id.tvDeleteCollection
                    val tvDeleteCollection = ViewLookup.findChildViewById(R.id.tvDeleteCollection, view) as LcwTextView?
                    if (tvDeleteCollection != null) {
                        id = R.id.tvMoveProductAnotherCollection
                        val tvMoveProductAnotherCollection =
                            ViewLookup.findChildViewById(R.id.tvMoveProductAnotherCollection, view) as LcwTextView?
                        if (tvMoveProductAnotherCollection != null) {
                            id = R.id.tvRenameCollection
                            val tvRenameCollection = ViewLookup.findChildViewById(R.id.tvRenameCollection, view) as LcwTextView?
                            if (tvRenameCollection != null) {
                                id = R.id.tvShareCollection
                                val tvShareCollection = ViewLookup.findChildViewById(R.id.tvShareCollection, view) as LcwTextView?
                                if (tvShareCollection != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewLookup.findChildViewById(R.id.tvTitle, view) as LcwTextView?
                                    if (tvTitle != null) {
                                        // The root itself is cast to LcwConstraintLayout, so a
                                        // layout whose root is another view type fails here with
                                        // ClassCastException.
                                        return BottomSheetEditCollectionBinding(
                                            view as LcwConstraintLayout,
                                            ivClose,
                                            tvAddNewProduct,
                                            tvDeleteCollection,
                                            tvMoveProductAnotherCollection,
                                            tvRenameCollection,
                                            tvShareCollection,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the numeric
        // id into its package:type/entry form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * The class keeps no fields, so this one instance can serve every inflation.
         */
        val BINDING = EditCollectionBindingFunction()
    }
}
