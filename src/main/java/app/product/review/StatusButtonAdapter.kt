/*
 * Shows comment status buttons and reports the tapped status to a listener. Rows are diffed by id
 * for identity and by full equality for content, so only rows whose item changed are rebound. Each
 * bind styles the row as selected (badge visible, semi-bold font, black-bordered background) or
 * unselected (badge gone, regular font, plain button background). It then attaches a click that
 * hands the bound item to the listener.
 */
package app.product.review

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import app.view.binding.HeaderBinding2
import comment.ui.CommentStatusUiModel
import com.belrator.android.R
import app.codec2.setFont as setTextFont
import ui.util.setDebouncedClickListener

internal class StatusButtonAdapter(val listener: (CommentStatusUiModel) -> Unit) :
    ListAdapter<CommentStatusUiModel, LcwLinearHolder>(
        DiffCallback<CommentStatusUiModel>(
            { t, e -> t.id == e.id },
            { t, e -> t == e }
        )
    ) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LcwLinearHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            statusIcon.setBackground(item.icon)
            label.setText(item.label)
            if (item.selected) {
                badge.setVisibility(View.VISIBLE)
                // Set in both branches so a recycled row never keeps a previous item's
                // description.
                label.contentDescription = item.label
                // The text color is the same in both branches, so only the badge, font and
                // background show the selection.
                label.setTextColor(root.context.getColor(R.color.lcwNewBlack))
                label.setTextFont(R.font.nunito_semi_bold, 0)
                container.setBackground(root.context.getDrawable(R.drawable.bg_new_selected_button_border_lcw_black))
            } else {
                badge.setVisibility(View.GONE)
                label.contentDescription = item.label
                label.setTextColor(root.context.getColor(R.color.lcwNewBlack))
                label.setTextFont(R.font.nunito_regular, 0)
                container.setBackground(root.context.getDrawable(R.drawable.bg_horizontal_button))
            }
        }

        // The listener is reached through the holder's adapter reference, which onCreateViewHolder
        // sets to this adapter; the click goes through the debounced helper with 600L.
        holder.handler.let { handling ->
            holder.binding.container.setDebouncedClickListener(600L) {
                handling.listener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LcwLinearHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val binding = HeaderBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

        return LcwLinearHolder(this, binding)
    }
}
