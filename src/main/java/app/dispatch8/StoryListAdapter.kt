package app.dispatch8

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of a group's story list (StoryGroupRecyclerView): one StoryLayerView per story, which
 * loads the story it is bound to.
 */
class StoryListAdapter(private val recyclerView: StoryGroupRecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = recyclerView.stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = StoryLayerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as StoryLayerView).load(recyclerView.stories.getOrNull(position))
    }
}
