/*
 * Looks up each required view of the region screen under the given root, in a fixed order, and
 * wraps the root and the found views in a FragmentRegionBinding. The first lookup that returns
 * null stops the search, and the id of that view becomes the resource name in the thrown error.
 */
package app.home.bottomnav

import android.view.View
import app.text.spans.SpanUtils
import com.lcw.feature.precheckout.presentation.databinding.FragmentRegionBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwDivider
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

// Binds the region screen's views; fails with the name of the first missing view.
object RegionBindingFunction : Function1<View, FragmentRegionBinding> {
    override fun invoke(view: View): FragmentRegionBinding {
        // id always holds the id of the last lookup, so after a break it names the view that was
        // missing.
        var id = R.id.divider
        // The do-while(false) runs once and serves only as a block that break can leave early.
        do {
            val divider: LcwDivider? = SpanUtils.findViewByIdRecursive<LcwDivider>(id, view)
            if (divider == null) {
                break
            }
            id = R.id.divider2
            val divider2: LcwDivider? = SpanUtils.findViewByIdRecursive<LcwDivider>(id, view)
            if (divider2 == null) {
                break
            }
            id = R.id.hcRegion
            val hcRegion: HeaderComponentView? = SpanUtils.findViewByIdRecursive<HeaderComponentView>(id, view)
            if (hcRegion == null) {
                break
            }
            id = R.id.llCountry
            val llCountry: LcwLinearLayout? = SpanUtils.findViewByIdRecursive<LcwLinearLayout>(id, view)
            if (llCountry == null) {
                break
            }
            id = R.id.llLanguage
            val llLanguage: LcwLinearLayout? = SpanUtils.findViewByIdRecursive<LcwLinearLayout>(id, view)
            if (llLanguage == null) {
                break
            }
            id = R.id.tvCountryTitle
            val tvCountryTitle: LcwTextView? = SpanUtils.findViewByIdRecursive<LcwTextView>(id, view)
            if (tvCountryTitle == null) {
                break
            }
            id = R.id.tvCountryValue
            val tvCountryValue: LcwTextView? = SpanUtils.findViewByIdRecursive<LcwTextView>(id, view)
            if (tvCountryValue == null) {
                break
            }
            id = R.id.tvLanguageTitle
            val tvLanguageTitle: LcwTextView? = SpanUtils.findViewByIdRecursive<LcwTextView>(id, view)
            if (tvLanguageTitle == null) {
                break
            }
            id = R.id.tvLanguageValue
            val tvLanguageValue: LcwTextView? = SpanUtils.findViewByIdRecursive<LcwTextView>(id, view)
            // This last check is inverted: when the final view exists, all nine lookups have
            // passed and the binding is built.
            if (tvLanguageValue != null) {
                // The root itself must be an LcwConstraintLayout; otherwise the cast throws
                // ClassCastException rather than the missing-view error.
                return FragmentRegionBinding(
                    view as LcwConstraintLayout,
                    hcRegion,
                    llCountry,
                    llLanguage,
                    tvCountryTitle,
                    tvCountryValue,
                    tvLanguageTitle,
                    tvLanguageValue
                )
            }
        } while (false)
        // Example: if tvLanguageTitle is absent, id was set to R.id.tvLanguageTitle just before
        // the break, so the message reports that name.
        val resourceName: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
