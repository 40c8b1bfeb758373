/*
 * Turns an inflated landing-page root view into a FragmentLandingPageBinding by checking the
 * required child views one at a time in a fixed order, throwing on the first one that is absent.
 * The lookups for clShimmer, iv_back, rvLandingPage, shimmerFrame and the three toolbar ids search
 * from the root, while ivBanner, lStory and showcaseImageView are searched inside the clShimmer
 * view. Only the root, iv_back, rvLandingPage, shimmerFrame and toolbar_title reach the binding
 * constructor, and the other lookups act only as presence checks.
 */
package app.home

import android.view.View
import app.binding.FragmentLandingPageBinding
import views.ViewLookup
import com.facebook.shimmer.ShimmerFrameLayout
import com.lcw.feature.precheckout.presentation.view.VideoRecyclerView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/** FragmentLandingPageBinding.bind as a View-to-binding function. */
object LandingPageBindingFunction : (View) -> FragmentLandingPageBinding {

    // Binds the landing page layout; a missing view fails with its resource name.
    override fun invoke(view: View): FragmentLandingPageBinding {
        // clShimmer is checked first because the next three lookups are scoped to it rather than
        // to the root, so its absence ends binding before any other view is checked.
        val viewById = ViewLookup.find(R.id.clShimmer, view)
        if (viewById != null) {
            // ivBanner, lStory and showcaseImageView only have to exist somewhere under clShimmer,
            // and none of them is kept in the binding.
            val viewById2 = ViewLookup.find(R.id.ivBanner, viewById)
            if (viewById2 != null) {
                val viewById3 = ViewLookup.find(R.id.lStory, viewById)
                if (viewById3 != null) {
                    val viewById4 = ViewLookup.find(R.id.showcaseImageView, viewById)
                    if (viewById4 != null) {
                        val viewById5 = ViewLookup.find(R.id.iv_back, view)
                        if (viewById5 != null) {
                            // Each found view is cast to the type the binding constructor expects,
                            // so a view of another type throws ClassCastException, not the
                            // NullPointerException used for absent views.
                            val lcwImageView3 = viewById5 as LcwImageView
                            val viewById6 = ViewLookup.find(R.id.rvLandingPage, view)
                            if (viewById6 != null) {
                                val recyclerView = viewById6 as VideoRecyclerView
                                val viewById7 = ViewLookup.find(R.id.shimmerFrame, view)
                                if (viewById7 != null) {
                                    val shimmerFrameLayout = viewById7 as ShimmerFrameLayout
                                    // toolbar and toolbar_back must exist, like the shimmer
                                    // children, but they are not passed to the binding.
                                    val viewById8 = ViewLookup.find(R.id.toolbar, view)
                                    if (viewById8 != null) {
                                        val viewById9 = ViewLookup.find(R.id.toolbar_back, view)
                                        if (viewById9 != null) {
                                            val viewById10 = ViewLookup.find(R.id.toolbar_title, view)
                                            if (viewById10 != null) {
                                                // The root itself is cast to LcwConstraintLayout, so
                                                // a layout with a different root type fails at this
                                                // point even after every child was found.
                                                return FragmentLandingPageBinding(view as LcwConstraintLayout, lcwImageView3, recyclerView, shimmerFrameLayout, viewById10 as LcwTextView)
                                            }
                                            // The message carries the id's resource name, resolved
                                            // through the root's resources. Because the checks run
                                            // in order, the reported view is the first missing one
                                            // even if several are absent.
                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_title))
                                        } else {
                                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_back))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shimmerFrame))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvLandingPage))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_back))
                        }
                    } else {
                        // The three shimmer-child errors resolve the name through the clShimmer
                        // view's resources, since that is the view that was searched.
                        throw NullPointerException("Missing required view with ID: " + viewById.resources.getResourceName(R.id.showcaseImageView))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + viewById.resources.getResourceName(R.id.lStory))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + viewById.resources.getResourceName(R.id.ivBanner))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.clShimmer))
        }
    }
}
