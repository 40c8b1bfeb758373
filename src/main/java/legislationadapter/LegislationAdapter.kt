package legislationadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The items of a legislation section, or the sellers that can deliver: one text row each. */
class LegislationAdapter : RecyclerView.Adapter<LegislationAdapter.ItemHolder>() {

    private var items: List<Any?> = emptyList()

    fun submitItems(items: List<Any?>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** Shows [items] in place of the list shown, under the name the seller list calls. */
    fun b(items: List<Any?>) = submitItems(items)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.text.text = items[position]?.toString().orEmpty()
    }

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
