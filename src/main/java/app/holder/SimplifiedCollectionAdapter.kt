/*
 * Lists collections as single-choice rows, plus a create-new-collection row, in one diffed list.
 * getItemViewType marks an item with an empty collectionId as 2222 and any other item as 1111.
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Option rows take
 * their checked state from selectedPosition and pass taps to a DeferredTask, while the create row
 * calls onCollectionClick.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.ui.adapter.DeferredTask
import app.ui.adapter2.ItemDiffCallback
import app.binding2.ItemOptionBinding
import app.view.binding.RecyclerTextBinding
import views.findViewByIdRecursive
import ui.util.setDebouncedClickListener

class SimplifiedCollectionAdapter(val onCollectionClick: (SimplifiedCollectionUiModel) -> Unit) :
    ListAdapter<SimplifiedCollectionUiModel, RecyclerView.ViewHolder>(ItemDiffCallback(18)) {

    /**
     * These hold adapter positions, not item ids, so a selection stays with a position when the
     * list changes; null means no row is checked.
     */
    var selectedPosition: Int? = null
    var previousPosition: Int? = null

    override fun onCreateViewHolder(parentViewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parentViewGroup.context)
        // Any type other than 1111 builds the create-new row, so these two numbers must stay in
        // step with getItemViewType.
        return if (viewType == 1111) {


            val inflatedView =
                inflater.inflate(R.layout.item_simplifed_collection, parentViewGroup, false)


            val rbSelectBoxId = R.id.rbSelectBox
            val rbSelectBox = findViewByIdRecursive(
                rbSelectBoxId,
                inflatedView
            ) as LcwRadioButton?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(rbSelectBoxId))


            val tvSimplifiedCollectionNameId = R.id.tvSimplifiedCollectionName
            val tvSimplifiedCollectionName = findViewByIdRecursive(
                tvSimplifiedCollectionNameId,
                inflatedView
            ) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(tvSimplifiedCollectionNameId))

            ItemOptionHolder(
                this,
                ItemOptionBinding(
                    inflatedView as LcwConstraintLayout,
                    rbSelectBox,
                    tvSimplifiedCollectionName,
                    0
                )
            )
        } else {
            val itemView = inflater.inflate(R.layout.item_create_new_collection, parentViewGroup, false)


            val selectBoxId = R.id.selectBox
            findViewByIdRecursive(
                selectBoxId,
                itemView
            ) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(selectBoxId))


            val tvAddCollectionId = R.id.tvAddCollection
            val tvAddCollection = findViewByIdRecursive(
                tvAddCollectionId,
                itemView
            ) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(tvAddCollectionId))

            BindingHolder(
                this,
                RecyclerTextBinding(
                    itemView as LcwConstraintLayout,
                    tvAddCollection,
                    7
                )
            )
        }
    }

    /**
     * For example, collectionId "" gives 2222, the create-new row, and "abc" gives 1111, an option
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        val isArchive = getItem(position).collectionId.isEmpty()
        return if (isArchive) 2222 else 1111
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check must match the holder class chosen in onCreateViewHolder, because each branch
        // casts the holder and a mismatch throws ClassCastException.
        if (holder.getItemViewType() == 1111) {
            val item = getItem(position)
            val viewHolder = holder as ItemOptionHolder
            val binding = viewHolder.binding

            binding.label.text = item.collectionName
            val rbSelectBox = binding.radioButton
            val selectedPos = selectedPosition
            // Only the row whose position equals selectedPosition is checked. Every other row,
            // including recycled ones, is explicitly unchecked.
            val isSel = selectedPos != null && selectedPos == position
            rbSelectBox.isChecked = isSel
            val rbSelectBox2 = binding.rootLayout

            // The task receives the adapter, the item, its position at bind time, and 14.
            rbSelectBox2.setDebouncedClickListener { DeferredTask(this, item, position, 14).invoke() }
        } else {
            val item = getItem(position)
            val viewHolder = holder as BindingHolder
            val binding = viewHolder.binding
            binding.textView.text = item.collectionName
            val itemView = binding.root

            // The create-new row passes its own item, whose collectionId is empty, to
            // onCollectionClick.
            itemView.setDebouncedClickListener {
                onCollectionClick(item)
            }
        }
    }
}
