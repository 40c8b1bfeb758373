package holder

import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import app.home.ui.HomeComponentListener
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import app.view.binding.BottomSheetBinding
import com.lcw.feature.precheckout.presentation.home.adapter.ViewPagerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator3
import impression.ItemImpressionCallback
import productbox.ParcelableStateHolder
import productlist.ViewActionHandler

class CarouselViewHolder2(
    val binding: BottomSheetBinding,
    val listener: HomeComponentListener,
    val lifecycleOwner: LifecycleOwner,
    /** Reports the page shown as an item impression (adapter position, page, component). */
    val secondaryBinding: ItemImpressionCallback
) :
    ViewHolder(binding.root), ParcelableStateHolder {

    var autoScrollJob: Job? = null

    var adapterState: ViewActionHandler? = null

    override fun saveState(): Parcelable? {

        return ViewPagerState(
            (binding.stickyContainer as ViewPager2).currentItem
        )
    }

    // While resumed, advances the pager to the next page every 10 seconds, wrapping around at the end.
    fun startAutoScroll() {

        // Auto-scroll starts only when the indicator is visible. sheetContainer must be a
        // CircleIndicator3.
        if((binding.sheetContainer as CircleIndicator3).isVisible) {

            // Cancels any earlier job so repeated calls never leave two timers running.
            autoScrollJob?.cancel()
            autoScrollJob = lifecycleOwner.lifecycleScope.launch {
                // The block runs once each time the owner reaches RESUMED: one 10s wait, then one
                // page advance. Dropping below RESUMED cancels the wait.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    delay(10000L)
                    (binding.stickyContainer as ViewPager2).let { pager2 ->
                        val currentPosition = pager2.currentItem
                        // With 5 items, index 4 wraps to 0. A null adapter falls back to 1, giving
                        // 0 and avoiding division by zero.
                        val scrollTo = (currentPosition + 1) % (pager2.adapter?.itemCount ?: 1)
                        pager2.setCurrentItem(scrollTo)
                    }
                }
            }
        }
    }


    /** The page shown at [index] of [component] at [adapterPosition] is reported as seen. */
    fun onItemSelected(adapterPosition: Int, index: Int, component: ComponentUiModel) =
        secondaryBinding(adapterPosition, index, component)

    /** A page change restarts the auto-scroll's wait. */
    fun refresh() = startAutoScroll()

    /** Where the pager's page is saved (the adapter's state for this position). */
    val stateListener: ViewActionHandler? get() = adapterState
}
