/*
 * Shows saved payment cards in a list and reports taps on each row's delete icon.
 * onCreateViewHolder inflates the row layout, finds its five child views and wraps them in a
 * ComponentViewBinding. That binding is held by a CardViewHolder, which also keeps this adapter.
 * onBindViewHolder fills in the alias, masked number and image from the item and wires the delete
 * icon to the constructor callback.
 */
package app.savedcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import app.image6.loadImage
import views.ViewLookup
import app.view.binding.ComponentViewBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import ui.util.setDebouncedClickListener

/**
 * Rows are diffed through a DiffCallback built from each card's table and number.
 */
class CardsAdapter(private val onDeleteClick: (CardsAdapterUIModel) -> Unit) : ListAdapter<CardsAdapterUIModel,
        CardViewHolder>(
    DiffCallback(
        { it.card.table }, { it.card.number }
    )
) {

    /** The delete tap's callback, under the name the row's tap handler (SwitchInvoker, kind 13) reads it by. */
    val onItemClick: (CardsAdapterUIModel) -> Unit get() = onDeleteClick

    // The lookups run in a fixed order and stop at the first missing view; the method returns only
    // when all five are found.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_saved_cards, parent, false)

        // id of the view currently looked up, reported when it is missing
        var id = R.id.cardName
        (ViewLookup.findChildViewById(id, view) as LcwTextView?)?.let { primaryText ->

            id = R.id.cardNumber
            (ViewLookup.findChildViewById(id, view) as LcwTextView?)?.let { secondaryText ->

                id = R.id.deleteIcon
                (ViewLookup.findChildViewById(id, view) as AppCompatImageView?)?.let { thirdView ->

                    id = R.id.imgCard
                    (ViewLookup.findChildViewById(id, view) as LcwImageView?)?.let { fourthView ->

                        id = R.id.underlineView
                        // The root is cast to ConstraintLayout, so the row layout's root must be
                        // one.
                        ViewLookup.findChildViewById(id, view)?.let {
                            // The texts are the binding's first and second views (primaryText,
                            // secondaryText); the last argument is its view type.
                            val binding = ComponentViewBinding(
                                view as ConstraintLayout,
                                primaryText,
                                secondaryText,
                                thirdView,
                                fourthView,
                                it,
                                0
                            )
                            // The holder keeps this adapter so that bound rows can reach its
                            // private delete callback.
                            return CardViewHolder(this, binding = binding)

                        }
                    }
                }
            }
        }

        "Missing required view with ID: ".plus(
            view.resources.getResourceName(
                id
            )
        ).let {
            // Reached only when a lookup has failed, and id then names that view; for example, it
            // is R.id.cardNumber if the number text is missing.
            throw NullPointerException(
                it
            )
        }
    }

    // The casts turn the binding's views back into their concrete types, and they hold because
    // onCreateViewHolder stored views of exactly these types.
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val model = getItem(position)
        val binding = holder.binding

        (binding.primaryText as LcwTextView).text = model.card.cardAlias
        (binding.secondaryText as LcwTextView).text = model.card.maskedCardNumber
        (binding.fourthView as LcwImageView).loadImage(model.imageUrl)
        (binding.thirdView as AppCompatImageView).setDebouncedClickListener(600L) {
            // The model passed here is the one captured when this row was last bound.
            holder.adapter.onDeleteClick(model)

        }


    }

}
