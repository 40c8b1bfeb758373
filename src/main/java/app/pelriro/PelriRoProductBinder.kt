/*
 * Builds the view binding for the product screen from an already inflated root view. Each required
 * child is looked up by ID anywhere under the root, and each lookup fails fast with an exception
 * that names the missing resource. Only after every lookup succeeds are the views cast to their
 * widget types and handed to the binding constructor. Two of the IDs are checked for presence only
 * and are not stored in the binding.
 */
package app.pelriro

import android.view.View
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.FragmentDigitalStylistProductBinding
import app.text.spans.SpanUtils

/**
 * Passed where a plain (View) -> binding function is expected, so one instance can be reused for
 * every bind of this layout.
 */
class PelriRoProductBinder : Function1<View, FragmentDigitalStylistProductBinding> {
    override fun invoke(p1: View): FragmentDigitalStylistProductBinding {
        // A missing ID throws a NullPointerException whose message has the full resource name, so
        // a layout that renamed or dropped a view fails here at bind time rather than later at
        // first use.
        val view1 = SpanUtils.findViewByIdRecursive(R.id.avatarImage, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.avatarImage))
        val view2 = SpanUtils.findViewByIdRecursive(R.id.buttonEditSurvey, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.buttonEditSurvey))
        val view3 = SpanUtils.findViewByIdRecursive(R.id.button_go_to_elsiva, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.button_go_to_elsiva))
        val view4 = SpanUtils.findViewByIdRecursive(R.id.image_view_top_banner, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.image_view_top_banner))
        // The root itself must be an LcwConstraintLayout, or this cast throws ClassCastException;
        // it runs after the first four lookups, so a missing view among those is reported first.
        val view5 = p1 as LcwConstraintLayout
        // The result is discarded: this only checks that the scroll container exists, because the
        // binding constructor takes no field for it.
        SpanUtils.findViewByIdRecursive(R.id.nestedScroll, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.nestedScroll))
        val view7 = SpanUtils.findViewByIdRecursive(R.id.outfitHeaderImageView, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.outfitHeaderImageView))
        val view8 = SpanUtils.findViewByIdRecursive(R.id.productHeaderImageView, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.productHeaderImageView))
        val view9 = SpanUtils.findViewByIdRecursive(R.id.text_view_description, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.text_view_description))
        val view10 = SpanUtils.findViewByIdRecursive(R.id.text_view_edit_pref, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.text_view_edit_pref))
        val view11 = SpanUtils.findViewByIdRecursive(R.id.text_view_edit_pref_desc, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.text_view_edit_pref_desc))
        val view12 = SpanUtils.findViewByIdRecursive(R.id.text_view_title, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.text_view_title))
        val view13 = SpanUtils.findViewByIdRecursive(R.id.toolbarBack, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.toolbarBack))
        val view14 = SpanUtils.findViewByIdRecursive(R.id.toolbarTitle, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.toolbarTitle))
        // Presence check only, like nestedScroll above; the toolbar container is not passed on.
        SpanUtils.findViewByIdRecursive(R.id.toolbar_top_digital, p1)
            ?: throw NullPointerException("Missing required view with ID: " + p1.getResources().getResourceName(R.id.toolbar_top_digital))
        // Argument order must match the binding constructor exactly: root first, then the views in
        // lookup order, skipping the two presence-only checks. Each cast throws ClassCastException
        // if the layout uses a different widget type for that ID.
        return FragmentDigitalStylistProductBinding(
            view5,
            view1 as LcwImageView,
            view2 as LcwButtonPrimary,
            view3 as LcwButtonSecondary,
            view4 as LcwImageView,
            view7 as LcwImageView,
            view8 as LcwImageView,
            view9 as LcwTextView,
            view10 as LcwTextView,
            view11 as LcwTextView,
            view12 as LcwTextView,
            view13 as LcwImageView,
            view14 as LcwTextView,
        )
    }

}
