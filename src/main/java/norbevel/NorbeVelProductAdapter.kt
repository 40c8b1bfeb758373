/*
 * Renders each filter model into a shared component view with its title, a selection marker, an
 * expand arrow and a border colour, and passes taps to the constructor's callback. Every bind
 * reads the item's isSelected and isFilterClicked flags and the holder's position, so selecting or
 * expanding a filter shows only after an updated list is submitted.
 */
package norbevel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.q1_2
import androidx.recyclerview.widget.ListAdapter
import app.view.binding.ComponentViewBinding
import callbacks.ScrollableProductCardItemCallback
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import com.belrator.android.R
import app.ui.adapter2.ItemDiffCallback
import ui.util.setDebouncedClickListener

/**
 * Binds NorbeVelFiltersUiModel chips, not product cards. Two items count as the same only
 * when every field is equal.
 */
class NorbeVelProductAdapter(private val listener: ScrollableProductCardItemCallback) :
    ListAdapter<NorbeVelFiltersUiModel, IxtaDorViewHolder>(ItemDiffCallback<NorbeVelFiltersUiModel> { item1, item2 ->
        item1 == item2
    }) {

    override fun onBindViewHolder(holder: IxtaDorViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            primaryText.text = item.title
            // The marker view is shown only for selected items.
            fourthView.isVisible = item.isSelected
            // The first row gets no arrow, and every later row shows one.
            endIcon.isVisible = holder.absoluteAdapterPosition != 0
            (endIcon as ImageView).setImageResource(
                if (item.isFilterClicked) {
                    // The arrow points up while isFilterClicked is true; otherwise the plain
                    // ic_arrow is used.
                    R.drawable.ic_arrow_up
                } else {
                    R.drawable.ic_arrow
                }
            )
            // Highlights the border of selected or expanded filters
            q1_2.p(
                if (item.isSelected || item.isFilterClicked) {
                    R.color.lcwNewBlack
                } else {
                    R.color.lcwNewBorderGray
                },
                fifthView
            )
            // Taps report the item captured at this bind.
            fifthView.setDebouncedClickListener(600L) {
                listener.onItemClicked(item)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IxtaDorViewHolder {
        return IxtaDorViewHolder(
            this@NorbeVelProductAdapter,
            ComponentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
