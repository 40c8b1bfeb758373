package accessible

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows report their item when tapped (app.peltedor.ui.ClickDispatcher kind 16): the
 * items shown and the listener that gets the tapped one.
 */
abstract class AccessibleListAdapter(
    val items: List<Any?>,
    var listener: ((Any?) -> Unit)?,
) : RecyclerView.Adapter<AccessibleItemHolder>() {
    override fun getItemCount(): Int = items.size
}

/** A row of an [AccessibleListAdapter]. */
open class AccessibleItemHolder(view: View) : RecyclerView.ViewHolder(view)
