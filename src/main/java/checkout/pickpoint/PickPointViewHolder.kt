package checkout.pickpoint

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.SizeComponentBinding

/** A pick point row: its views, and the adapter it reports a choice to. */
class PickPointViewHolder(
    val adapter: PickPointAdapter,
    val binding: SizeComponentBinding,
) : RecyclerView.ViewHolder(binding.root)
