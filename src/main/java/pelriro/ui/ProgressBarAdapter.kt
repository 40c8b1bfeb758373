/*
 * Draws a segmented progress bar where each Boolean in the list is one segment, filled when true
 * and empty when false. Each row is one inflated image view used as both binding root and image.
 * setItemCount keeps the existing flags and pads with false, so from [true, false] a count of 3
 * gives [true, false, false] and a count of 1 gives [true].
 */
package pelriro.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.lcw.widget.LcwImageView
import com.belrator.android.R
import viewbinding.ImageItemBinding

class ProgressBarAdapter(diff: DiffUtil.ItemCallback<Boolean>) : ListAdapter<Boolean, BindingHolder>(diff) {
    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val selectedProgress: Boolean = getItem(position)
        holder.binding.run {
            // The background is reset on every bind, so a recycled row never keeps the previous
            // segment's state.
            imageRef.background = rootImageView.context.getDrawable(
                if (selectedProgress) {
                    R.drawable.ds_progress_filled_bg
                } else {
                    R.drawable.ds_progress_empty_bg
                }
            )
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BindingHolder {
        val imageRoot = LayoutInflater.from(group.context)
            .inflate(R.layout.item_digital_stylist_progress_bar, group, false)
            ?: throw NullPointerException("rootView")

        return BindingHolder(
            // Variant 2: the stylist's progress segment.
            ImageItemBinding(imageRoot as LcwImageView, imageRoot as LcwImageView, 2)
        )
    }

    /** Sets the number of segments: the ones shown stay, new ones start empty. */
    fun setItemCount(count: Int) = submitList(List(count) { currentList.getOrNull(it) ?: false })
}
