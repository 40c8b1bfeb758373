/*
 * Turns an inflated auth layout root into a FragmentAuthBinding by looking up each required child
 * view by id. The lookups run in a fixed nested order, each guarded by a null check. The binding
 * is built from the root and its children only when every check passes. Any failed check drops
 * through to one shared exit that reports the id last tried. The class keeps no state and is
 * shared through one companion instance.
 */
package app.auth3

import android.view.View
import androidx.fragment.app.FragmentContainerView
import app.text.spans.SpanUtils
import app.view.binding.FragmentAuthBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwMenuItem
import com.lcw.widget.LcwNestedScrollView
import com.belrator.android.R

/**
 * As a Function1, the instance can be passed wherever a (View) -> FragmentAuthBinding is expected.
 */
class AuthBindingFunction : Function1<View, FragmentAuthBinding> {

    // Binds the auth layout; fails with the resource name of the first missing view
    override operator fun invoke(p0: View): FragmentAuthBinding {
        // viewId is reassigned before every lookup, so a failed check leaves it holding the
        // missing view's id. If tvHelp is absent, the error names tvHelp, not an earlier view.
        var viewId = R.id.authContainer
        // The nullable cast turns an absent view into null, but a found view of the wrong type
        // throws ClassCastException instead.
        var authContainer = SpanUtils.findViewByIdRecursive(viewId, p0) as FragmentContainerView?
        if (authContainer != null) {
            viewId = R.id.hvAuth
            var headerView = SpanUtils.findViewByIdRecursive(viewId, p0) as HeaderComponentView?
            if (headerView != null) {
                viewId = R.id.llLoginLayoutExtra
                var loginLayoutExtra = SpanUtils.findViewByIdRecursive(viewId, p0) as LcwLinearLayout?
                if (loginLayoutExtra != null) {
                    viewId = R.id.nsvProfile
                    var profileScrollView = SpanUtils.findViewByIdRecursive(viewId, p0) as LcwNestedScrollView?
                    if (profileScrollView != null) {
                        viewId = R.id.slideDown
                        var slideDownView = SpanUtils.findViewByIdRecursive(viewId, p0) as SliderDownMessageView?
                        if (slideDownView != null) {
                            viewId = R.id.slideDownMessageView
                            var slideDownMessageView = SpanUtils.findViewByIdRecursive(viewId, p0) as LcwSlideDownMessageView?
                            if (slideDownMessageView != null) {
                                viewId = R.id.tvHelp
                                var helpItem = SpanUtils.findViewByIdRecursive(viewId, p0) as LcwMenuItem?
                                if (helpItem != null) {
                                    viewId = R.id.tvOrderTracking
                                    var orderTrackingItem = SpanUtils.findViewByIdRecursive(viewId, p0) as LcwMenuItem?
                                    if (orderTrackingItem != null) {
                                        viewId = R.id.tvRegion
                                        var regionItem = SpanUtils.findViewByIdRecursive(viewId, p0) as LcwMenuItem?
                                        if (regionItem != null) {
                                            // Arguments are positional and must follow the
                                            // constructor's order. The root cast throws if the
                                            // layout root is not an LcwConstraintLayout.
                                            return FragmentAuthBinding(
                                                p0 as LcwConstraintLayout,
                                                headerView,
                                                loginLayoutExtra,
                                                slideDownView,
                                                slideDownMessageView,
                                                helpItem,
                                                orderTrackingItem,
                                                regionItem
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id.
        val resourceName = p0.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        @JvmStatic
        val instance: AuthBindingFunction = AuthBindingFunction()
    }
}
