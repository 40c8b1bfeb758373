package app.savedcards

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ComponentViewBinding

/** A saved card row: its views' binding, and the adapter whose delete callback the row calls. */
class CardViewHolder(val adapter: CardsAdapter, val binding: ComponentViewBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
