/*
 * Shows quick filters as icon cells or text cells, chosen by each item's iconType, and diffs them
 * treating items with equal titles as the same item. Each bound cell marks its selected state,
 * takes its content description from the ListingClickHandler, and on a debounced tap calls the
 * ListingResultHandler with the item and the opposite of its selected flag. The list changes only
 * through setItems, which submits it as given.
 */
package productdetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as g2_2
import androidx.recyclerview.widget.ListAdapter as p0_2
import app.diff2.DiffCallback
import app.image6.loadImage
import app.binding2.ItemSliderBinding
import app.view.binding.CommunicationInfoItemBinding
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.belrator.android.R
import app.codec2.setFont
import productlist.ListingClickHandler
import productlist.ListingResultHandler
import ui.util.setDebouncedClickListener

class QuickFilterAdapter internal constructor(
    private val itemClickListener: ListingResultHandler,
    private val contentDescriptionProvider: ListingClickHandler
) : p0_2<QuickFilterUiModel, g2_2>(
    DiffCallback<QuickFilterUiModel>(
        { old, new -> old.title == new.title },
        { old, new -> old == new }
    )
) {

    /** The list's quick filters, as the product list's state renderer hands them on. */
    fun setItems(items: List<QuickFilterUiModel>) = submitList(items)

    // 2: icon-only item, 3: text item
    override fun getItemViewType(position: Int): Int {
        // iconType 2 gives view type 2; any other value, such as 0 or 5, gives 3, which
        // onCreateViewHolder builds as a text cell because it only checks for 2.
        return when (getItem(position).iconType) {
            2 -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: g2_2, position: Int) {
        if (holder is QuickFilterIconViewHolder) {
            val item = getItem(position)
            holder.binding.apply {
                ivIcon.loadImage(item.icon)
                root.contentDescription = contentDescriptionProvider(item.title) as CharSequence?
                if (item.selected) viewUnderline.visibility = View.VISIBLE else viewUnderline.visibility = View.INVISIBLE
                root.setDebouncedClickListener {
                    // The handler gets the wanted new state, so tapping a selected filter asks for
                    // false; this adapter never flips the flag itself.
                    itemClickListener(item, !item.selected)
                }
            }
            return
        }

        if (holder is QuickFilterTextViewHolder) {
            val item = getItem(position)
            holder.binding.apply {
                valueView.text = item.title
                root.contentDescription = contentDescriptionProvider(item.title) as CharSequence?
                if (item.selected) {
                    valueView.setFont(R.font.nunito_semi_bold, 1)
                    valueView.setUnderLine(true)
                } else {
                    valueView.setFont(R.font.nunito_regular, 0)
                    valueView.setUnderLine(false)
                }
                root.setDebouncedClickListener {
                    itemClickListener(item, !item.selected)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): g2_2 {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            QuickFilterIconViewHolder(this, ItemSliderBinding.inflate(layoutInflater, parent, false))
        } else {
            QuickFilterTextViewHolder(
                this,
                CommunicationInfoItemBinding.inflate(layoutInflater, parent, false)
            )
        }
    }
}
