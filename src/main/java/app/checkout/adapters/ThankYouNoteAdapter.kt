/*
 * Lists thank-you note choices as single-choice rows, each with a title, body text and a radio
 * icon. selectedPosition holds the chosen row, and binding draws the checked state from it. A tap
 * updates it, passes the whole note model to the listener and rebinds the previous and new rows,
 * so only one row shows as checked.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pelsabex.PelsaBexCallback
import com.lcw.feature.checkout.databinding.ItemThankYouNoteBinding
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import com.belrator.android.R
import app.diff2.DiffCallback
import ui.util.setDebouncedClickListener

class ThankYouNoteAdapter(private val listener: PelsaBexCallback):
    ListAdapter<ThankYouNoteUiModel, ThankYouNoteViewHolder>(DiffCallback(
        {old, new -> old.id == new.id}, {old, new -> old == new}
    )){

    // A value of -1 means no note is chosen. A tap sets it to the tapped row's current adapter
    // position.
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThankYouNoteViewHolder {
        return ThankYouNoteViewHolder(this, ItemThankYouNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ThankYouNoteViewHolder, position: Int) {
        val thankYouNoteUiModel = getItem(position)
        val checked: Boolean = position == selectedPosition
        if (checked) {
            holder.binding.selectableInfoLayout.descriptionView.setImageResource(R.drawable.ic_radio_button_checked)
            holder.binding.selectableInfoLayout.shippingTimeView.setBackgroundResource(R.drawable.bg_checkout_select_address_black)
        } else {
            holder.binding.selectableInfoLayout.descriptionView.setImageResource(R.drawable.ic_radio_button_unchecked)
            holder.binding.selectableInfoLayout.shippingTimeView.setBackgroundResource(R.drawable.bg_chcekout_select_item)
        }

        holder.binding.selectableInfoLayout.titleView.text = thankYouNoteUiModel.title
        holder.binding.selectableInfoLayout.selectIconView.text = thankYouNoteUiModel.text

        holder.binding.selectableInfoLayout.shippingTimeView.setDebouncedClickListener(600L){
            val previousSelectedPosition = selectedPosition
            selectedPosition = holder.getAbsoluteAdapterPosition()
            // Unlike the address list, this callback receives the full note model rather than an
            // id.
            listener(thankYouNoteUiModel)
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        }

    }

    /** The note listener, under the name the selection hub calls it by. */
    val onNoteSelected: (Any?) -> Unit get() = listener
}
