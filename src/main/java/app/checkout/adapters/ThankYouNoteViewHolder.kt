package app.checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.databinding.ItemThankYouNoteBinding

/** One row of ThankYouNoteAdapter. */
class ThankYouNoteViewHolder(
    val adapter: ThankYouNoteAdapter,
    val binding: ItemThankYouNoteBinding,
) : RecyclerView.ViewHolder(binding.root)
