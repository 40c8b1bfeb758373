/*
 * Builds a FragmentPolicySettingsBinding from an inflated view by finding each child view by ID
 * and handing them to the binding constructor. The root itself must be an LcwCoordinatorLayout. A
 * child that cannot be found stops the build with a NullPointerException that names the resource.
 */
package app.consent

import android.view.View
import androidx.core.widget.NestedScrollView
import app.text.spans.SpanUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lcw.common.presentation.databinding.FragmentPolicySettingsBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwCoordinatorLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwSwitch
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object PolicySettingsBindingFunction : (View) -> FragmentPolicySettingsBinding {
    /**
     * Arguments are positional, so their order must match the binding constructor's parameters,
     * and any view added to or removed from the binding needs the same change here. The root cast
     * throws ClassCastException if the layout's root is another type.
     */
    override fun invoke(view: View) = FragmentPolicySettingsBinding(
        view as LcwCoordinatorLayout,
        required<LcwTextView>(R.id.acceptAllButton, view),
        required<NestedScrollView>(R.id.advertisingBodyTextView, view),
        required<LcwConstraintLayout>(R.id.advertisingClickableLayout, view),
        required<LcwImageView>(R.id.advertisingImageView, view),
        required<SwitchMaterial>(R.id.advertisingSwitch, view),
        required<LcwTextView>(R.id.advertisingTextView, view),
        required<LcwImageView>(R.id.backImageView, view),
        required<LcwNestedScrollView>(R.id.compulsoryBodyTextView, view),
        required<LcwConstraintLayout>(R.id.compulsoryCookieClickableLayout, view),
        required<LcwImageView>(R.id.compulsoryCookieImageView, view),
        // The compulsory switch is only required to be present, it is not part of the binding
        required<LcwSwitch>(R.id.compulsorySwitch, view).let { required<LcwTextView>(R.id.compulsoryTextView, view) },
        required<NestedScrollView>(R.id.functionalBodyTextView, view),
        required<LcwConstraintLayout>(R.id.functionalClickableLayout, view),
        required<LcwImageView>(R.id.functionalImageView, view),
        required<SwitchMaterial>(R.id.functionalSwitch, view),
        required<LcwTextView>(R.id.functionalTextView, view),
        required<LcwNestedScrollView>(R.id.performanceBodyTextView, view),
        required<LcwConstraintLayout>(R.id.performanceClickableLayout, view),
        required<LcwImageView>(R.id.performanceImageView, view),
        required<SwitchMaterial>(R.id.performanceSwitch, view),
        required<LcwTextView>(R.id.performanceTextView, view),
        required<LcwTextView>(R.id.saveChoicesButton, view),
        required<LcwTextView>(R.id.titleTextView, view),
        required<LcwTextView>(R.id.tvAdvertisingBody, view),
        required<LcwTextView>(R.id.tvCompulsoryBody, view),
        required<LcwTextView>(R.id.tvFunctionalCookieBody, view),
        required<LcwTextView>(R.id.tvPerformanceCookieBody, view)
    )
    /**
     * Searches under view with SpanUtils.findViewByIdRecursive and casts the result to T. Because
     * as T? only lets null through, a view with the right ID but the wrong class fails with
     * ClassCastException instead of this NullPointerException. getResourceName gives the full
     * package:type/name form for the message, which makes the missing ID readable.
     */
    private inline fun <reified T: View> required(id: Int, view: View) =
        SpanUtils.findViewByIdRecursive(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
}
