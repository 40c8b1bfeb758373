package app.ui.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** The detail lines under an order summary row: the same line, and unchanged, when equal. */
class DetailSummaryDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
