package holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ComponentBinding
import app.home.ui.HomeComponentListener

/**
 * Wraps binding.rootLayout. This holder adds no behavior of its own.
 */
class ConstraintViewHolder(
    private val binding: ComponentBinding,
    private val componentClickListener: HomeComponentListener
) :
    ViewHolder(binding.rootLayout)
