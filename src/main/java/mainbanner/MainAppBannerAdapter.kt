/*
 * Shows app banners in a list and marks one as selected with a white stroke on its inner card and
 * the selected state on its root. The selected index lives in selectedPosition. A bind carrying
 * the "PAYLOAD_SELECTION" payload redraws only that mark. Any other bind also loads the tab-bar
 * image and sets the tap that reports the holder's position and item to the listener.
 */
package mainbanner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.image6.loadImage
import banner.MainAppBannerListener
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import databinding.ItemMainAppBannerBinding
import ui.util.setDebouncedClickListener

/**
 * Items count as the same when appName matches, so two banners with one title are diffed as a
 * single item; contents compare with equals.
 */
class MainAppBannerAdapter(val listener: MainAppBannerListener) :
    ListAdapter<LiveSuperAppUiModel, MainAppBannerAdapter.MainAppBannerViewHolder>(
        DiffCallback(
            { oldItem, newItem ->
                oldItem is LiveSuperAppUiModel &&
                        newItem is LiveSuperAppUiModel &&
                        oldItem.appName == newItem.appName
            },
            { oldItem, newItem ->
                oldItem is LiveSuperAppUiModel &&
                        newItem is LiveSuperAppUiModel &&
                        oldItem == newItem
            }
        )
    ) {

    // Index of the banner drawn as selected. Changing it redraws nothing by itself, so rows show
    // the new value only when they are rebound, for example with the selection payload.
    var selectedPosition: Int = 0

    inner class MainAppBannerViewHolder(val binding: ItemMainAppBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MainAppBannerViewHolder, position: Int, payloads: MutableList<Any>) {
        /**
         * When the selection payload is present, even alongside others, only the stroke and
         * selected state are recomputed; the image and click listener are left as they were.
         */
        if (payloads.contains("PAYLOAD_SELECTION")) {

            val binding = holder.binding
            val root = binding.root
            val context = root.context
            binding.itemInnerCard.setStrokeColor(context.getColor(
                if (position == selectedPosition) android.R.color.white
                else android.R.color.transparent))
            root.isSelected = position == selectedPosition
        } else {
            // An empty payload list or any other payload falls back to the full bind.
            onBindViewHolder(holder,position)
        }
    }

    override fun onBindViewHolder(holder: MainAppBannerViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {

            val context = root.context
            itemInnerCard.setStrokeColor(context.getColor(
                if (position == selectedPosition) android.R.color.white
                else android.R.color.transparent))
            root.isSelected = selectedPosition == position

            itemImage.loadImage(item.tabbarImage)

            // Taps within 600 ms are ignored; the position passed is the holder's current
            // adapter position at tap time.
            root.setDebouncedClickListener(600L) {
                val currentPosition = holder.bindingAdapterPosition
                // A holder that was removed or is mid-change reports NO_POSITION, so the tap is
                // dropped rather than sent with a stale index.
                if (currentPosition == RecyclerView.NO_POSITION) return@setDebouncedClickListener Unit
                listener.onBannerClick(currentPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainAppBannerViewHolder =
        ItemMainAppBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { MainAppBannerViewHolder(it) }
}
