package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ItemSearchSearchWithBinding

/** The search screen's "search with" row (type 1007): its nested list and the handler its items click through. */
class SearchWithViewHolder(
    val binding: ItemSearchSearchWithBinding,
    val clickHandler: ComponentClickHandler
) : RecyclerView.ViewHolder(binding.root)
