package categoryadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image6.loadImage
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.presentation.databinding.ItemCategoryBinding
import ui.util.setDebouncedClickListener

/**
 * The submenus of a category: each menu's categories, then its items, one row each. A tap on a
 * category row goes to [categoryClick] with its CategoryComponent, a tap on an item row to
 * [itemClick] with its LcwComponentItem.
 */
class CategoryMenuAdapter(
    private val categoryClick: (Any) -> Unit,
    private val itemClick: (Any) -> Unit,
) : RecyclerView.Adapter<CategoryMenuAdapter.MenuRowHolder>() {

    private val rows = ArrayList<Any>()

    fun setItems(menus: List<LcwComponent>) {
        rows.clear()
        menus.forEach { menu ->
            rows.addAll(menu.categories)
            rows.addAll(menu.items)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuRowHolder =
        MenuRowHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MenuRowHolder, position: Int) {
        val row = rows[position]
        with(holder.binding) {
            when (row) {
                is CategoryComponent -> {
                    categoryTitle.text = row.title
                    categorySubtitle.text = row.subtitle
                    categoryImage.loadImage(row.imageUrl)
                    categoryItemLayout.setDebouncedClickListener(600L) { categoryClick(row) }
                }

                is LcwComponentItem -> {
                    categoryTitle.text = row.title.text
                    categorySubtitle.text = row.subtitle.text
                    categoryImage.loadImage(row.imageUrl)
                    categoryItemLayout.setDebouncedClickListener(600L) { itemClick(row) }
                }
            }
        }
    }

    class MenuRowHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
