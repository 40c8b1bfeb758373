/*
 * Holds a RecyclerView row built on a ProductImageTextBinding root. It keeps an item click
 * callback and a selection callback that takes a component and an Int.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.domain.model.LcwComponent
import app.view.binding.ProductImageTextBinding

class TabsViewHolder(
    private val binding: ProductImageTextBinding,
    private val onItemClick: (Item) -> Unit,
    private val onSelect: (LcwComponent, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
