/*
 * Lists saved cards in a RecyclerView and keeps one of them selected. A tap records the card in
 * selectedCard and its row binding in selectedHolder. It then repaints the previous row and the
 * new row through updateSelection and tells the fragment to switch to saved-token mode.
 * updateSelection also runs on every bind, so recycled rows follow selectedCard rather than stale
 * view state.
 */
package app.consent.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SavedCardBinding
import app.widget.MultiTargetTextWatcher
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.SavedCard
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment
import card.CreditCardType as CardType

class SavedCardAdapter(
    private val savedCards: Array<SavedCard>,
    val fragment: PayCardFragment,
) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private var inflater: LayoutInflater? = null
    var selectedHolder: SavedCardBinding? = null
    /**
     * Unset until the first tap; updateSelection checks isInitialized, so binds before any tap
     * draw every row unselected.
     */
    lateinit var selectedCard: SavedCard

    fun updateSelection(holder: SavedCardBinding) {

        // Selection is tracked by card, so a reused row view shows the state of the card bound to
        // it.
        val isSelected = ::selectedCard.isInitialized && holder.savedCard === selectedCard
        // selectedHolder follows whichever view currently shows the selected card, including after
        // that view has been recycled.
        if (isSelected) selectedHolder = holder

        with(holder) {

            root.setBackgroundResource(
                if (isSelected) R.drawable.obremex_sdk_bg_payment_method_item_selected
                else R.drawable.obremex_sdk_bg_payment_method_item_normal
            )


            cardNumberText.setTypeface(
                cardNumberText.typeface,
                if (isSelected) Typeface.BOLD else Typeface.NORMAL
            )

            cardEndingLabel.setTypeface(
                cardEndingLabel.typeface,
                if (isSelected) Typeface.BOLD else Typeface.NORMAL
            )

            selectedIcon.isVisible = isSelected

            payCardEtSavedCardCvv.isVisible = isSelected
            // Only the selected row shows the CVV field and takes focus. Leaving a row clears its
            // typed CVV, so the value does not carry over to another card.
            if (isSelected) {
                payCardEtSavedCardCvv.requestFocus()
            } else {
                payCardEtSavedCardCvv.setText("")
            }
        }
    }

    override fun getItemCount(): Int {
        return savedCards.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val card = savedCards[position]

        with(holder) {

            // This must be set before updateSelection below, which compares this binding's card
            // with selectedCard by identity.
            binding.savedCard = card

            binding.cardContainer.setOnClickListener {
                // The old row is repainted first, while selectedCard already points at the new
                // card, so it draws unselected. A second tap on the same row leaves it selected.
                val previousHolder = selectedHolder
                selectedHolder = holder.binding
                selectedCard = card
                if (previousHolder != null) updateSelection(previousHolder)
                updateSelection(holder.binding)
                fragment.toggleWithSavedTokenMode(if (selectedHolder == null) 0 else 1)
            }

            // Every bind repaints the row, so a reused view shows the state of the card bound to it.
            updateSelection(binding)

            with(binding) {
                val cardType = card.creditCard
                if (cardType != CardType.None) {
                    // Icons are chosen by enum ordinal, so reordering the card type constants
                    // changes which icon a card gets. For example, ordinal 2 shows
                    // obremex_sdk_ic_mastercard, and any ordinal outside 1 to 7 shows the generic
                    // card icon.
                    val iconRes = when (cardType.ordinal) {
                        1 -> R.drawable.obremex_sdk_ic_visa
                        2 -> R.drawable.obremex_sdk_ic_mastercard
                        3 -> R.drawable.obremex_sdk_ic_american_express
                        4 -> R.drawable.obremex_sdk_ic_meeza
                        5 -> R.drawable.obremex_sdk_ic_jcb
                        6 -> R.drawable.obremex_sdk_ic_maestro_card
                        7 -> R.drawable.obremex_sdk_omannet
                        else -> R.drawable.obremex_sdk_ic_payment_card
                    }
                    cardLogo.setImageResource(iconRes)
                } else {
                    cardLogo.setImageDrawable(null)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        val binding = DataBindingUtil.inflate<SavedCardBinding>(
            inflater!!,
            R.layout.obremex_sdk_item_pay_card,
            parent,
            false
        )
        // The watcher is added at view creation rather than in onBindViewHolder, so a recycled row
        // keeps one watcher instead of gaining another on each bind.
        binding.payCardEtSavedCardCvv.addTextChangedListener(
            MultiTargetTextWatcher(this@SavedCardAdapter, 20)
        )
        return ItemViewHolder(binding)
    }
}
