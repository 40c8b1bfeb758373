/*
 * Holds one preview's binding and a reference to its adapter, so the frame colour comes from the
 * adapter's current selectedPosition.
 */
package app.shop.preview

import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.belrator.android.databinding.ListItemForVelneRioSmallPreviewBinding

class PreviewViewHolder(val adapter: PreviewAdapter, val binding: ListItemForVelneRioSmallPreviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Frames the selected preview in black, the others stay transparent
    fun updateBackground(position: Int) {
        // Both branches set a colour, so a recycled holder never keeps the previous item's frame.
        binding.imageContainer.setBackgroundColor(
            if (position == adapter.selectedPosition)
                binding.root.context.getColor(R.color.lcwNewBlack)
            else
                binding.root.context.getColor(R.color.transparent)
        )
    }
}
