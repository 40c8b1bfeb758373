/*
 * Holds a ComponentBinding and the HomeComponentListener for a row rooted at rootLayout.
 */
package holder

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ComponentBinding
import app.home.ui.HomeComponentListener

class ComponentViewHolder(
    val binding: ComponentBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.rootLayout)
