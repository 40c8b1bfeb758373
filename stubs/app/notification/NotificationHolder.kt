// Stand-in for the stories SDK's product-group list adapter of its product sheet (outside code, not
// served): a plain adapter of the product groups set on it, one text row per group (its first
// product's title); BindingObserver (kind 2) hands it the changes of its groups.
package app.notification

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.data.managers.product.STRProductItem

class NotificationHolder : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<List<STRProductItem>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].firstOrNull()?.title.orEmpty()
    }
}
