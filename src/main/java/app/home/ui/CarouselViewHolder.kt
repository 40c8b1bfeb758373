/*
 * Shows a component's items as swipeable pages in a ViewPager2, with a circle indicator
 * underneath. The holder saves and restores the pager's scroll state through the layout manager of
 * the RecyclerView that ViewPager2 keeps inside it. The caller saves that state with saveState and
 * passes it back into bind.
 */
package app.home.ui

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import me.relex.circleindicator.CircleIndicator3
import app.binding2.ItemSliderBinding
import adapters.MultiTypeSelectionAdapter
import com.lcw.feature.precheckout.domain.model.LcwComponent
import componentstate.SaveableComponentHolder

class CarouselViewHolder(
    private val binding: ItemSliderBinding,
    private val onItemClick: (Item) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), SaveableComponentHolder {

    /**
     * Returns null if the inner RecyclerView has no layout manager.
     */
    override fun saveState(): Parcelable? {
        // ViewPager2 keeps its pages in an internal RecyclerView
        return ((binding.bannerViewPager as ViewPager2).getChildAt(0) as RecyclerView).layoutManager
            ?.onSaveInstanceState()
    }

    /**
     * Makes a new adapter on every bind and submits the items before restoring state. Restoring
     * earlier would apply the saved position to an empty pager.
     */
    fun bind(item: LcwComponent, state: Parcelable?) {
        val innerAdapter =
            MultiTypeSelectionAdapter(
                uiModel = item.typeId,
                onItemClick,
                onSelect = null,
            )
        (binding.bannerViewPager as ViewPager2).adapter = innerAdapter
        val cardItems = item.items
        innerAdapter.submitList(cardItems)
        (binding.bannerIndicator as CircleIndicator3).setViewPager(binding.bannerViewPager as ViewPager2)
        // The indicator shows only with two or more pages. It is hidden for one page or for an
        // empty list.
        if (cardItems.size > 1) {
            binding.bannerIndicator.visibility = View.VISIBLE
        } else {
            binding.bannerIndicator.visibility = View.GONE
        }
        ((binding.bannerViewPager as ViewPager2).getChildAt(0) as RecyclerView).layoutManager?.onRestoreInstanceState(
            state
        )
    }
}
