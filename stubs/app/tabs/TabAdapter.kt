// Stand-ins for the stories SDK's cart list adapter and quantity badge (outside code, not served): a
// plain adapter of the cart items set on it, one text row each, which BindingObserver (kind 7) hands
// the changes of its items; and a badge with its count text and the action it enables (kind 8).
package app.tabs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.data.managers.product.STRCartItem

class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<STRCartItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = "${item.quantity} x ${item.item.title}"
    }
}

class TabBadge(context: Context) : LinearLayout(context) {
    private val count = TextView(context)
    private val action = TextView(context).apply { text = "+" }

    init {
        addView(count)
        addView(action)
    }

    companion object {
        @JvmStatic
        fun countText(badge: TabBadge): TextView = badge.count

        @JvmStatic
        fun actionView(badge: TabBadge): View = badge.action
    }
}
