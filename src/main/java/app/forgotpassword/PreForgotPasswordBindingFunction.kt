/*
 * Builds a FragmentPreForgotPasswordBinding from an inflated root by finding three required views
 * in turn with SpanUtils.findViewByIdRecursive. Each lookup runs only after the previous one
 * succeeded. id always holds the id being looked up, so a missing view throws NullPointerException
 * naming that view's resource.
 */
package app.forgotpassword

import android.view.View
import app.text.spans.SpanUtils
import com.lcw.feature.checkout.presentation.databinding.FragmentPreForgotPasswordBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

class PreForgotPasswordBindingFunction : (View) -> FragmentPreForgotPasswordBinding {
    override fun invoke(view: View): FragmentPreForgotPasswordBinding {
        // Starts at btnSendAgain's id so that a failure of the first lookup reports that view.
        var id = R.id.btnSendAgain
        val btnSendAgain = SpanUtils.findViewByIdRecursive(R.id.btnSendAgain, view) as LcwButtonPrimary?
        if (btnSendAgain != null) {
            id = R.id.ivSent
            val ivSent = SpanUtils.findViewByIdRecursive(R.id.ivSent, view) as LcwImageView?
            if (ivSent != null) {
                id = R.id.tvDescriptionForMail
                val tvDescriptionForMail = SpanUtils.findViewByIdRecursive(R.id.tvDescriptionForMail, view) as LcwTextView?
                if (tvDescriptionForMail != null) {
                    // The root must be an LcwConstraintLayout, or the cast throws
                    // ClassCastException.
                    return FragmentPreForgotPasswordBinding(
                        view as LcwConstraintLayout,
                        btnSendAgain,
                        tvDescriptionForMail
                    )
                }
            }
        }
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
