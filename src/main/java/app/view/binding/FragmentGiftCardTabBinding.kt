package app.view.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_gift_card_tab.xml, built by GiftCardTabBindingFactory in its
 * argument order; the view-state renderer sets the app bar's title as titleText.
 */
class FragmentGiftCardTabBinding(
    private val rootView: ConstraintLayout,
    @JvmField val giftCardTabLayout: TabLayout,
    @JvmField val giftCardViewPager: ViewPager2,
    @JvmField val ivBack: LcwImageView,
    @JvmField val tvGiftCardAppBar: LcwTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val titleText: LcwTextView get() = tvGiftCardAppBar
}
