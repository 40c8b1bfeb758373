package approval

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

/** The approval row of a completed return: its component view's binding. */
class ApprovalViewHolder(val binding: ReturnComponentBinding) : RecyclerView.ViewHolder(binding.root)
