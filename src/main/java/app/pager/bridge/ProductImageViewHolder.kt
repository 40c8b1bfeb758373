/*
 * Turns a bottom sheet layout into a list row, with a ViewPager2 of product images above a
 * RecyclerView; the holder sizes the pager to most of the screen height and passes each selected
 * page to the image listener.
 */
package app.pager.bridge

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2
import app.pager.adapter.ProductImagePagerAdapter
import app.view.binding.BottomSheetBinding
import checkout.ui.adapter.OrderDetailAdapter
import com.lcw.widget.LcwConstraintLayout

class ProductImageViewHolder(
    @JvmField val binding: BottomSheetBinding,
    val productImageCallback: ProductImageListener,
) : RecyclerView.ViewHolder(binding.root as LcwConstraintLayout), (Int) -> Any? {
    val recyclerAdapter = OrderDetailAdapter()
    /**
     * This field initializer runs before init, so the pager adapter already exists when init
     * attaches it.
     */
    val pagerAdapter =
        ProductImagePagerAdapter(PageSelectionForwarder(this, 0), PageSelectionForwarder(this, 1))

    init {
        val screenHeight = binding.root.context.resources.displayMetrics.heightPixels
        (binding.stickyContainer as ViewPager2).adapter = pagerAdapter
        (binding.sheetContainer as RecyclerView).adapter = recyclerAdapter
        // The image pager takes 73% of the screen height
        val layoutParams = binding.stickyContainer.layoutParams as ViewGroup.LayoutParams
        // For a 1920-pixel-tall display this is 1401.6, which toInt truncates to 1401.
        layoutParams.height = (screenHeight * 0.73).toInt()
        // Setting the params object again makes the view request a new layout, which changing the
        // height field alone does not.
        binding.stickyContainer.layoutParams = layoutParams
        (binding.stickyContainer as ViewPager2).registerOnPageChangeCallback(b_2(this@ProductImageViewHolder, 7))
    }

    /** The image pager's page-change callback (b_2 kind 7): each selected page goes to the image listener. */
    override fun invoke(position: Int): Any? = productImageCallback.onPageSelected(position)
}
