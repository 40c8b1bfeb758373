package app.expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An expandable section's row, as SwitchInvoker kind 4 reads it: its content, shown while the
 * section is expanded, and its arrow, turned by the same flag.
 */
class ExpandableViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {
    class Binding(val root: View, val content: View, val arrow: View)
}
