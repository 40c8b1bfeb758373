package orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

/**
 * Holds the pay attention row's binding; its root is the PayAttentionComponentView.
 */
class PayAttentionViewHolder(
    val binding: ReturnComponentBinding
) : RecyclerView.ViewHolder(binding.root)
