package orderconfirmation

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

/**
 * Holds the carbon footprint row's binding; its root is the CarbonFootPrintComponentView.
 */
class CarbonFootViewHolder(
    val binding: ReturnComponentBinding
) : RecyclerView.ViewHolder(binding.root)
