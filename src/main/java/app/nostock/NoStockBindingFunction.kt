/*
 * Builds a FragmentNoStockBinding from an already inflated root view. It looks up seven required
 * child views by ID in a fixed order, and the first one that is absent stops the build with a
 * NullPointerException naming that resource. Only after every lookup succeeds is the binding
 * created, with the root view itself cast to LcwConstraintLayout as its root.
 */
package app.nostock

import android.view.View
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import com.lcw.feature.databinding.FragmentNoStockBinding
import app.text.spans.SpanUtils

/**
 * Because it is an object implementing (View) -> FragmentNoStockBinding, it can be passed wherever
 * a function of that type is expected, without creating an instance.
 */
object NoStockBindingFunction : (View) -> FragmentNoStockBinding {
    override fun invoke(p1: View): FragmentNoStockBinding {
        // i always holds the ID being looked up, so each failure branch can report the name of the
        // view that was missing; it is reassigned before every lookup.
        var i = R.id.btnContinue
        // The nullable cast leaves a missing view as null for the check below, but a view of
        // another class under this ID throws ClassCastException instead.
        val btnContinue = SpanUtils.findViewByIdRecursive(R.id.btnContinue, p1) as LcwButtonPrimary?
        if (btnContinue == null) {
            // getResourceName turns the numeric ID into its full resource name, so the message is
            // readable rather than a bare integer.
            val missingId = p1.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            i = R.id.clMain
            // clMain must exist for the build to succeed, even though the root passed to the
            // binding is p1 rather than this view.
            val clMain = SpanUtils.findViewByIdRecursive(R.id.clMain, p1) as LcwConstraintLayout?
            if (clMain == null) {
                val missingId = p1.resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: $missingId")
            } else {
                i = R.id.etEmail
                val etEmail = SpanUtils.findViewByIdRecursive(R.id.etEmail, p1) as LcwValidateEditText?
                if (etEmail == null) {
                    val missingId = p1.resources.getResourceName(i)
                    throw NullPointerException("Missing required view with ID: $missingId")
                } else {
                    i = R.id.ivClose
                    val ivClose = SpanUtils.findViewByIdRecursive(R.id.ivClose, p1) as LcwImageView?
                    if (ivClose == null) {
                        val missingId = p1.resources.getResourceName(i)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    } else {
                        i = R.id.tvDescription
                        val tvDescription =
                            SpanUtils.findViewByIdRecursive(R.id.tvDescription, p1) as LcwTextView?
                        if (tvDescription == null) {
                            val missingId = p1.resources.getResourceName(i)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        } else {
                            // The lookups run strictly in sequence, so if several views are
                            // absent, only the earliest one in this order is reported.
                            i = R.id.tvLightningInfoText
                            val tvLightningInfoText =
                                SpanUtils.findViewByIdRecursive(
                                    R.id.tvLightningInfoText,
                                    p1
                                ) as LcwTextView?
                            if (tvLightningInfoText == null) {
                                val missingId = p1.resources.getResourceName(i)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            } else {
                                i = R.id.tvTitle
                                val tvTitle =
                                    SpanUtils.findViewByIdRecursive(
                                        R.id.tvTitle,
                                        p1
                                    ) as LcwTextView?
                                if (tvTitle == null) {
                                    val missingId = p1.resources.getResourceName(i)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                } else {
                                    // The root view is the main constraint layout itself
                                    return FragmentNoStockBinding(
                                        etEmail,
                                        btnContinue,
                                        p1 as LcwConstraintLayout,
                                        ivClose,
                                        tvDescription,
                                        tvLightningInfoText,
                                        tvTitle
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
