/*
 * Shows gift card design templates as image tiles with a title, marks the selected one and
 * forwards taps to an ItemClickAdapter. Items come in through submitList and are diffed by equals.
 * bind loads the picture from imageUrl with loadImage and sets a 600 ms debounced click that
 * carries the bound item.
 */
package app.giftcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import accountform.ItemClickAdapter
import app.diff2.DiffCallback
import app.giftcard.model.GiftCardTemplateUiModel
import app.image6.loadImage
import com.belrator.android.R
import com.belrator.android.databinding.ItemGiftCardTemplateBinding
import ui.util.setDebouncedClickListener

internal class GiftCardTemplateAdapter(
    private val clickListener: ItemClickAdapter
) : ListAdapter<GiftCardTemplateUiModel, RecyclerView.ViewHolder>(
    DiffCallback<GiftCardTemplateUiModel>(
        { oldItem, newItem -> oldItem == newItem },
        { oldItem, newItem -> oldItem == newItem }
    )
) {

    class GiftCardTemplateViewHolder(
        private val adapter: GiftCardTemplateAdapter,
        val binding: ItemGiftCardTemplateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: GiftCardTemplateUiModel) {
            with(binding) {
                // For unselected items the background is set to null rather than left alone, which
                // clears any highlight a recycled view still carries from a selected item.
                root.let { item ->
                    giftCardImageView.background =
                        if (data.selected) item.context.getDrawable(
                            R.drawable.bg_new_blue
                        ) else null
                    giftCardImageView.loadImage(data.imageUrl)
                    tvGiftCardTheme.text = data.title
                    root.setDebouncedClickListener(600L) {
                        adapter.clickListener(data)
                    }
                }
            }
        }

    }

    // The cast holds because this adapter creates only GiftCardTemplateViewHolder, whatever the
    // viewType.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardTemplateViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself.
        val binding =
            ItemGiftCardTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return GiftCardTemplateViewHolder(this, binding)
    }
}
