package app.category

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.ui.adapter2.ItemDiffCallback
import app.callbacks.DispatchLambda
import app.ui.adapter.DeferredTask as CategoryDeferred
import app.view.binding.StoreComponentBinding
import app.image6.loadImage
import ui.util.setDebouncedClickListener

/**
 * Shows CategoryComponent rows; a tap on a row is debounced and handed to a deferred task with the
 * adapter and item.
 */
class CategoryAdapter(val binding: DispatchLambda) :
    ListAdapter<CategoryComponent, CategoryViewHolder>(ItemDiffCallback(8)) {


    /**
     * Layout manager state to restore the next time this adapter attaches; it must be set before
     * attaching to take effect.
     */
    var savedLayoutState: Parcelable? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With no layout manager set yet, nothing is restored.
        recyclerView.layoutManager?.onRestoreInstanceState(savedLayoutState)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = getItem(position)
        with(holder.binding) {
            // Taps closer than 600 ms apart are ignored, so one row can't fire twice.
            categoryItemLayout.setDebouncedClickListener(600L, CategoryDeferred(24, holder.adapter, data))
            firstView.loadImage(data.imageUrl)
            headerView.text = data.title
            footerView.text = data.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
        // Each required child is checked, and a missing one throws with its resource name, so a
        // layout that doesn't match fails here, not during binding.
        val firstView = ViewBindings.findChildViewById<LcwImageView>(inflate, R.id.categoryImage)
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(
                    R.id.categoryImage
                )}"
            )
        // The root of item_category must be an LcwConstraintLayout, or this cast throws
        // ClassCastException.
        val rootView = inflate as LcwConstraintLayout
        val footerView = ViewBindings.findChildViewById<LcwTextView>(inflate, R.id.categorySubtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(
                    R.id.categorySubtitle
                )}"
            )
        val headerView = ViewBindings.findChildViewById<LcwTextView>(inflate, R.id.categoryTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(
                    R.id.categoryTitle
                )}"
            )
        ViewBindings.findChildViewById<LcwImageView>(inflate, R.id.categoryTitleIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(
                    R.id.categoryTitleIcon
                )}"
            )
        val binding = StoreComponentBinding(rootView, firstView, rootView, footerView, headerView, 16)
        return CategoryViewHolder(this, binding)
    }
}
