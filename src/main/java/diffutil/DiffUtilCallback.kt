package diffutil

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** A list's item callback made of two checks: the same item, and the same contents. */
class DiffUtilCallback(
    private val itemsSame: (Any, Any) -> Boolean,
    private val contentsSame: (Any, Any) -> Boolean,
) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = itemsSame(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = contentsSame(oldItem, newItem)
}
