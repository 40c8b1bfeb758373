package storeinfo

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ReturnComponentBinding

/** The store info row of a completed return: its component view's binding. */
class StoreInfoViewHolder(val binding: ReturnComponentBinding) : RecyclerView.ViewHolder(binding.root)
