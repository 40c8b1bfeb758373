package payoptions

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PayOptionItemBinding
import app.ui.widgets.PaymentOptionsAdapter

/** A payment option row of [adapter]'s list. */
class PayOptionViewHolder(
    @JvmField val adapter: PaymentOptionsAdapter,
    @JvmField val binding: PayOptionItemBinding,
) : RecyclerView.ViewHolder(binding.root)
