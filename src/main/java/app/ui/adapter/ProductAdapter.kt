/*
 * Shows quick-filter chips in a RecyclerView list: each row is an ItemView in an ItemViewHolder,
 * bound from a QuickFilterUiModel to set its title, icons, colors and selected mark. A tap runs
 * DeferredTask kind 0, which moves selectedPosition, redraws the old and new rows and calls
 * itemClickListener, so that listener must be set before the first tap.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.q1_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.file.IllegalBranchException
import app.image6.loadImage
import app.view.item.ItemView
import com.lcw.feature.component.quickfilter.model.QuickFilterUiModel
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import extensions.setTextColorRes
import ui.util.setDebouncedClickListener

class ProductAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Starts at 0 and only decides which rows are redrawn; the look of each row comes from the
     * model's isSelectedItem flag.
     */
    var selectedPosition: Int = 0
    /**
     * Receives the chip id, the new selected position and the tapped position, which are the same
     * value; it is lateinit, so a tap before it is set throws.
     */
    lateinit var itemClickListener: (Int, Int, Int) -> Unit

    /** The quick-filter list's (QuickFilterComponentView): chips are the same when equal (DiffCallback kinds 0 and 1). */
    constructor() : this(app.diff2.DiffCallback<Any>(DiffCallback(0), DiffCallback(1)))

    /**
     * viewType is ignored: every row gets a new ItemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(this, ItemView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        // Items are cast to QuickFilterUiModel, so any other item type in the list throws
        // ClassCastException.
        val item = getItem(position) as QuickFilterUiModel
        val view = holder.view
        val isSelected = item.isSelectedItem
        val binding = view.binding
        val iconUrl = item.iconUrl
        // The selected-state image is loaded when the item has a regular or a selected-state icon URL.
        if (iconUrl.length > 0 || !item.selectedIconUrl.isNullOrEmpty()) {
            (binding.selectedIcon as LcwImageView).loadImage(item.selectedIconUrl)
        }
        val title = binding.title as LcwTextView
        val selectedIcon: View = binding.selectedIcon as LcwImageView
        val container = binding.container as LcwLinearLayout
        val endIcon = binding.endIcon as LcwImageView
        val startIcon = binding.startIcon as LcwImageView
        title.text = item.title
        // Icon placement: 0 = before the title, 1 = after it, 2 = none
        when (item.iconPosition.ordinal) {
            0 -> {
                endIcon.visibility = View.GONE
                startIcon.visibility = View.VISIBLE
                startIcon.loadImage(iconUrl)
                // An 8dp start padding separates the title from the leading icon; the other sides
                // are set to zero.
                title.setPaddingRelative(view.context.resources.getDimensionPixelSize(R.dimen.dp_8), 0, 0, 0)
            }
            1 -> {
                startIcon.visibility = View.GONE
                endIcon.visibility = View.VISIBLE
                endIcon.loadImage(iconUrl)
                title.setPaddingRelative(0, 0, view.context.resources.getDimensionPixelSize(R.dimen.dp_8), 0)
            }
            // With no icon, all padding is cleared. Any ordinal past 2 reaches the throwing
            // branch, so a new icon position needs its own case here.
            2 -> {
                startIcon.visibility = View.GONE
                endIcon.visibility = View.GONE
                title.setPaddingRelative(0, 0, 0, 0)
            }
            else -> throw IllegalBranchException(0)
        }
        // Selected chips pass the black color resource with the container, use selectedTextColor
        // and show the selected icon; other chips pass the border gray resource, use textColor and
        // hide that icon.
        if (isSelected) {
            q1_2.p(R.color.lcwNewBlack, container)
            title.setTextColorRes(item.selectedTextColor)
            selectedIcon.visibility = View.VISIBLE
        } else {
            q1_2.p(R.color.lcwNewBorderGray, container)
            title.setTextColorRes(item.textColor)
            selectedIcon.visibility = View.GONE
        }
        val adapter = holder.adapter
        // A 600 ms debounce ignores rapid repeat taps. The task takes the row's position at tap time.
        setDebouncedClickListener(view, 600L) { DeferredTask(item, adapter, holder.bindingAdapterPosition, 0)() }
    }
}
