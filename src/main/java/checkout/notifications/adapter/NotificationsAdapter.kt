package checkout.notifications.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel

/**
 * The notifications list: each row shows a notification's title, message and age. Rows are
 * clickable only while the screen allows it; a click hands the notification's campaign id and
 * its position to the handler.
 */
class NotificationsAdapter :
    ListAdapter<NotificationUiModel, NotificationsAdapter.NotificationViewHolder>(DIFF) {

    private var clickable = false
    private var onClick: ((Long, Int) -> Unit)? = null

    fun setClickHandler(canClick: Boolean, handler: (Long, Int) -> Unit) {
        clickable = canClick
        onClick = handler
        notifyDataSetChanged()
    }

    /** A row's click as the shared click listener reports it: the notification's campaign id and position go to the handler. */
    val onItemClick: (NotificationUiModel) -> Unit
        get() = { item -> onClick?.invoke(item.campID, currentList.indexOf(item)) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        return NotificationViewHolder(row)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.message.text = item.message
        holder.age.text = item.ago
        holder.itemView.isClickable = clickable
        holder.itemView.setOnClickListener(
            if (clickable) { _ -> onClick?.invoke(item.campID, holder.bindingAdapterPosition) } else null,
        )
    }

    class NotificationViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val title = TextView(row.context).also(row::addView)
        val message = TextView(row.context).also(row::addView)
        val age = TextView(row.context).also(row::addView)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<NotificationUiModel>() {
            override fun areItemsTheSame(old: NotificationUiModel, new: NotificationUiModel) =
                old.campID == new.campID && old.valiantID == new.valiantID

            override fun areContentsTheSame(old: NotificationUiModel, new: NotificationUiModel) = old == new
        }
    }
}
