package app.category

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.presentation.databinding.ItemCategoryBinding
import app.image6.loadImage
import ui.util.setDebouncedClickListener

/**
 * Shows CategoryComponent rows; a tap on a row is debounced and handed to [onClick] with the item.
 */
class CategoryAdapter(val onClick: (CategoryComponent) -> Unit) :
    ListAdapter<CategoryComponent, CategoryViewHolder>(CategoryDiffCallback) {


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
            categoryItemLayout.setDebouncedClickListener(600L) { holder.adapter.onClick(data) }
            categoryImage.loadImage(data.imageUrl)
            categoryTitle.text = data.title
            categorySubtitle.text = data.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(this, ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /** Rows are the same category when their ids match, and unchanged while all their fields match. */
    private object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryComponent>() {
        override fun areItemsTheSame(oldItem: CategoryComponent, newItem: CategoryComponent) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CategoryComponent, newItem: CategoryComponent) = oldItem == newItem
    }
}

/** A row of CategoryAdapter, with the adapter its click goes to. */
class CategoryViewHolder(val adapter: CategoryAdapter, val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
