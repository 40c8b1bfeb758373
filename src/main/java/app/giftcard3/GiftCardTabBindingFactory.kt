/*
 * Builds the gift card tab's view binding from an inflated root by looking up each required child
 * by id, and fails with the resource name of the first one that is missing. invoke only delegates
 * to bind, so the factory can be passed as a function from View to binding, and the companion
 * holds one shared instance.
 */
package app.giftcard3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.view.binding.FragmentGiftCardTabBinding
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup

internal class GiftCardTabBindingFactory : Function1<View, FragmentGiftCardTabBinding> {
    override operator fun invoke(view: View): FragmentGiftCardTabBinding {
        return bind(view)
    }

    fun bind(view: View): FragmentGiftCardTabBinding {
        // id always holds the view being looked up, so after a break it still names the one that
        // was not found.
        var id: Int = R.id.appBarLayout

        // Leaves the block with the id of the first required view that is missing.
        missingId@ do {
            // The app bar is only checked for presence; the binding's root is the given view
            // itself, and that cast throws if it is not a ConstraintLayout.
            ViewLookup.findChildView(id, view) as ConstraintLayout? ?: break@missingId
            val rootView = view as ConstraintLayout

            id = R.id.giftCardTabLayout
            val giftCardTabLayout = ViewLookup.findChildView(id, view) as TabLayout? ?: break@missingId

            id = R.id.giftCardViewPager
            val giftCardViewPager = ViewLookup.findChildView(id, view) as ViewPager2? ?: break@missingId

            id = R.id.ivBack
            val ivBack = ViewLookup.findChildView(id, view) as LcwImageView? ?: break@missingId

            id = R.id.tvGiftCardAppBar
            val tvGiftCardAppBar = ViewLookup.findChildView(id, view) as LcwTextView? ?: break@missingId

            return FragmentGiftCardTabBinding(
                    rootView,
                    giftCardTabLayout,
                    giftCardViewPager,
                    ivBack,
                    tvGiftCardAppBar
            )
        } while (false)

        // Reached only through a break: a missing ivBack, for example, ends in an exception whose
        // message carries ivBack's full resource name.
        val missingId: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    internal companion object {
        val instance = GiftCardTabBindingFactory()
    }
}
