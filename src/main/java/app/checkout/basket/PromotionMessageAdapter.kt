/*
 * Lists promotion message strings, one text row each, diffed by string equality.
 */
package app.checkout.basket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.DiffItemCallback
import app.util8.toJsonValue
import com.belrator.android.databinding.ItemOrderSummaryMessageBinding

class PromotionMessageAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        DiffItemCallback(
            areItemsTheSame = { oldItem, newItem -> oldItem == newItem },
            areContentsTheSame = { oldItem, newItem -> oldItem == newItem }
        )
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromotionMessageViewHolder(
            ItemOrderSummaryMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as PromotionMessageViewHolder).binding) {
            // Every item must be a String, and each one goes through toJsonValue before display,
            // the same way the order summary titles do.
            tvMessage.text = (getItem(position) as String).toJsonValue()
        }
    }

    private class PromotionMessageViewHolder(val binding: ItemOrderSummaryMessageBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
