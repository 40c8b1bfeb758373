/*
 * Holder that keeps an ItemRuleBinding and its listener, rooted at the binding's rootView.
 */
package holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemRuleBinding
import app.home.ui.HomeComponentListener

class RecyclerViewHolder(
    val binding: ItemRuleBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.rootView)
