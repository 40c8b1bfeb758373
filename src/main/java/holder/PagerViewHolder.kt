/*
 * Row holder whose saved state is the current page of the ViewPager2 in contentView. This lets the
 * page be restored when the row is rebound.
 */
package holder

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import app.binding.ComponentBinding
import app.home.ui.HomeComponentListener
import com.lcw.feature.precheckout.presentation.home.adapter.ViewPagerState
import productbox.ParcelableStateHolder
import productlist.ViewActionHandler

class PagerViewHolder(
    val binding: ComponentBinding,
    val listener: HomeComponentListener
) :
    ViewHolder(binding.rootLayout), ParcelableStateHolder {

    var adapterState: ViewActionHandler? = null

    override fun saveState(): Parcelable? {
        // The cast requires contentView to be a ViewPager2; any other view type throws
        // ClassCastException. Only the page index is saved.
        return ViewPagerState(
            (binding.contentView as ViewPager2).currentItem
        )
    }
}
