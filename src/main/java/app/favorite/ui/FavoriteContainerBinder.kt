/*
 * Builds a FragmentFavoriteContainerBinding from an inflated root view by looking up each required
 * child ID in a fixed order. Each lookup runs only if the previous one succeeded, so the first
 * absent view stops the chain and is reported by name in a NullPointerException.
 */
package app.favorite.ui

import android.view.View

import com.lcw.feature.precheckout.presentation.databinding.FragmentFavoriteContainerBinding
import com.lcw.uicomponent.customViewPager.CustomViewPager
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.text.spans.SpanUtils

/**
 * Used as a plain (View) -> binding function, and the root passed in must itself be an
 * LcwConstraintLayout or the cast at the return fails.
 */
object FavoriteContainerBinder : Function1<View, FragmentFavoriteContainerBinding> {
    override fun invoke(p0: View): FragmentFavoriteContainerBinding {
        // missingId always holds the ID about to be checked, so when the chain stops it names the
        // failing view; for example, a found tab layout with an absent top bar leaves
        // R.id.llTopBar.
        var missingId = R.id.llTabLayout
        // The two linear layouts are only checked for presence and are not passed into the
        // binding.
        if (SpanUtils.findChildViewById(R.id.llTabLayout, p0) as LcwLinearLayout? != null) {
            missingId = R.id.llTopBar
            if (SpanUtils.findChildViewById(R.id.llTopBar, p0) as LcwLinearLayout? != null) {
                missingId = R.id.tvCollectionTabItem
                val collectionTab = SpanUtils.findChildViewById(R.id.tvCollectionTabItem, p0) as LcwTextView?
                if (collectionTab != null) {
                    missingId = R.id.tvFavoriteTabItem
                    val favoriteTab = SpanUtils.findChildViewById(R.id.tvFavoriteTabItem, p0) as LcwTextView?
                    if (favoriteTab != null) {
                        missingId = R.id.tvTitle
                        val title = SpanUtils.findChildViewById(R.id.tvTitle, p0) as LcwTextView?
                        if (title != null) {
                            missingId = R.id.vpFavoriteContainerPager
                            val pager = SpanUtils.findChildViewById(R.id.vpFavoriteContainerPager, p0) as CustomViewPager?
                            if (pager != null) {
                                return FragmentFavoriteContainerBinding(
                                    p0 as LcwConstraintLayout,
                                    collectionTab,
                                    favoriteTab,
                                    title,
                                    pager,
                                )
                            }
                        }
                    }
                }
            }
        }

        val resourceName = p0.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
