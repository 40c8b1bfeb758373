/*
 * Builds the wishlist fragment's binding from an inflated view by looking up each child by
 * resource ID and casting it to its widget type. bind checks six IDs in a fixed order, and the
 * first one that is absent goes to missingView, which throws a NullPointerException naming that
 * resource. The root view itself is cast to LcwConstraintLayout and becomes the binding's root.
 */
package pelsabex.wishlist

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentBuyForMeWishlistBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup

internal object FragmentPelsaBexWishlistBinder {

    /** Binds an inflated wishlist fragment view to [FragmentBuyForMeWishlistBinding]. */
    val BINDER: (View) -> FragmentBuyForMeWishlistBinding = FragmentPelsaBexWishlistBinder::bind

    private fun bind(rootView: View): FragmentBuyForMeWishlistBinding {
        val id = R.id.btnGoToBasket
        val btnGoToBasket = ViewLookup.findChildView(id, rootView) as LcwButtonPrimary?
            ?: missingView(rootView, id)
        // clGoToBasket and clHeader are only checked for presence; the binding constructor takes
        // neither, so the looked-up view is discarded.
        val id1 = R.id.clGoToBasket
        ViewLookup.findChildView(id1, rootView) as LcwConstraintLayout?
            ?: missingView(rootView, id1)
        val id2 = R.id.clHeader
        ViewLookup.findChildView(id2, rootView) as LcwConstraintLayout?
            ?: missingView(rootView, id2)
        val id3 = R.id.ivClose
        val ivClose = ViewLookup.findChildView(id3, rootView) as LcwImageView?
            ?: missingView(rootView, id3)
        val id4 = R.id.rvWishList
        val rvWishList = ViewLookup.findChildView(id4, rootView) as LcwRecyclerView?
            ?: missingView(rootView, id4)
        val id5 = R.id.tvHeaderTitle
        val tvHeaderTitle = ViewLookup.findChildView(id5, rootView) as LcwTextView? ?: missingView(rootView, id5)
        // The cast of rootView throws ClassCastException if the inflated layout's root is not an
        // LcwConstraintLayout.
        return FragmentBuyForMeWishlistBinding(
            rootView as LcwConstraintLayout,
            btnGoToBasket,
            ivClose,
            rvWishList,
            tvHeaderTitle,
        )
    }

    /**
     * Returning Nothing lets each elvis branch above type-check as the widget being looked up, so
     * bind never sees a null view.
     */
    @Throws(NullPointerException::class)
    private fun missingView(container: View, id: Int): Nothing {
        val resourceName: String = getResourceName(container, id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Resources.getResourceName throws Resources.NotFoundException when id is not a valid
     * resource, so an unknown ID fails here instead.
     */
    private fun getResourceName(view: View, id: Int): String {
        return view.resources.getResourceName(id)
    }
}
