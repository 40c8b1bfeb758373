package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.view.item.ItemView

/** A quick-filter chip of [ProductAdapter]: the adapter, which its tap task updates, and the chip. */
class ItemViewHolder(val adapter: ProductAdapter, val view: ItemView) : RecyclerView.ViewHolder(view)
