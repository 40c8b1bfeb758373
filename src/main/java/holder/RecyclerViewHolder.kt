package holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemRuleBinding
import app.home.ui.HomeComponentListener

/**
 * Wraps binding.rootView. This holder adds no behavior of its own.
 */
class RecyclerViewHolder(
    private val binding: ItemRuleBinding,
    private val componentClickListener: HomeComponentListener
) :
    ViewHolder(binding.rootView)
