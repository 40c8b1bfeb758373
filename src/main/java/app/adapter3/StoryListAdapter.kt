package app.adapter3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.peltedor.reels.BindingObserver

/** The story strip's images: one StoryItemView a URL; a new list is diffed in (BindingObserver 14). */
class StoryListAdapter : RecyclerView.Adapter<ItemHolder>() {
    var items: List<String> by BindingObserver(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(this, StoryItemView(parent.context))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.setupView(items[position])
    }

    override fun getItemCount(): Int = items.size
}
