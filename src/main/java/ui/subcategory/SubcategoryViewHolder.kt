package ui.subcategory

import androidx.recyclerview.widget.RecyclerView
import app.view.binding.DualPanelBinding

/** One subcategory row of [SubcategoryAdapter]; the adapter binds [binding]'s views. */
internal class SubcategoryViewHolder(
    val adapter: SubcategoryAdapter,
    val binding: DualPanelBinding,
) : RecyclerView.ViewHolder(binding.root)
