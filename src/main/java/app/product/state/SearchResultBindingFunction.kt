/*
 * Builds a FragmentSearchResultBinding from an inflated view. It searches the view tree
 * recursively for seven required children, then wraps the root and six of them. Each lookup runs
 * only if the previous one succeeded, and id is updated before every lookup, so the first view
 * found missing is the one named in the exception.
 */
package app.product.state

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentSearchResultBinding
import app.text.spans.SpanUtils
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

object SearchResultBindingFunction : (View) -> FragmentSearchResultBinding {
    override fun invoke(view: View): FragmentSearchResultBinding {
        // id always holds the view being looked up, so after a failure it names the view that was
        // not found.
        var id = R.id.btNewPhoto
        // A child found with a different class throws ClassCastException instead of falling
        // through to the missing-view error.
        val newPhotoButton = SpanUtils.findViewByIdRecursive(R.id.btNewPhoto, view) as LcwButtonSecondary?
        if (newPhotoButton != null) {
            id = R.id.hvSearchResult
            val header = SpanUtils.findViewByIdRecursive(R.id.hvSearchResult, view) as HeaderComponentView?
            if (header != null) {
                id = R.id.ivImage
                val image = SpanUtils.findViewByIdRecursive(R.id.ivImage, view) as LcwImageView?
                if (image != null) {
                    id = R.id.rvProducts
                    val products = SpanUtils.findViewByIdRecursive(R.id.rvProducts, view) as LcwRecyclerView?
                    if (products != null) {
                        id = R.id.tvChangeSelection
                        val changeSelection = SpanUtils.findViewByIdRecursive(R.id.tvChangeSelection, view) as LcwTextView?
                        if (changeSelection != null) {
                            id = R.id.tvDescription
                            val description = SpanUtils.findViewByIdRecursive(R.id.tvDescription, view) as LcwTextView?
                            if (description != null) {
                                id = R.id.vLine
                                // the line view is required but not kept in the binding
                                if ((SpanUtils.findViewByIdRecursive(R.id.vLine, view) as LcwView?) != null) {
                                    // The root itself must be an LcwConstraintLayout, otherwise
                                    // the cast throws.
                                    return FragmentSearchResultBinding(
                                        view as LcwConstraintLayout, newPhotoButton, header, image, products,
                                        changeSelection, description
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivImage is absent, id was set to R.id.ivImage just before its lookup, so
        // this returns that view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        // Callers never get a partly filled binding; any missing view ends in this
        // NullPointerException.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
