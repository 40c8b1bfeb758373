/*
 * Lists saved MasterPass cards, each showing its alias, masked number and logo, and keeps one row
 * selected. A tap writes the row into selectedPosition and hands the whole card model to the
 * listener. It then rebinds every row, so each one recomputes its selected state.
 */
package app.checkout.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.checkout.databinding.ItemMasterpassCardBinding
import app.diff2.DiffCallback
import app.image6.loadImage
import app.masterpass.MasterPassSelectionAction
import app.savedcards.CardsAdapterUIModel
import ui.util.setDebouncedClickListener

/**
 * Cards are matched by their card's inforecordReference, so a changed alias or logo on the same
 * reference updates that row in place.
 */
class MasterPassCardAdapter(val listener: MasterPassSelectionAction) :
    ListAdapter<CardsAdapterUIModel, MasterPassCardViewHolder>(DiffCallback(
        {old, new -> old.card.inforecordReference == new.card.inforecordReference}, {old, new -> old == new}
    )){

    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MasterPassCardViewHolder {
        return MasterPassCardViewHolder(
            this, ItemMasterpassCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MasterPassCardViewHolder, position: Int) {
        val card = getItem(position)
        holder.binding.apply {
            holder.binding.cardNameText.text = card.card.cardAlias
            holder.binding.cardNumberText.text = card.card.maskedCardNumber
            holder.binding.cardLogo.loadImage(card.imageUrl)
            holder.binding.root.isSelected =
                position == holder.adapter.selectedPosition
            root.setDebouncedClickListener(600L) {
                holder.adapter.selectedPosition = position
                listener.onMasterPassCardSelected(card)
                // A full data-set refresh redraws every row, not just the old and new selections.
                holder.adapter.notifyDataSetChanged()
            }

        }
    }


}
