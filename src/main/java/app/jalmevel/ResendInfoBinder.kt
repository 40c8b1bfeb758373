/*
 * Builds the resend-info view binding from an already inflated root view. It looks up every
 * required child by ID in a fixed order, and each lookup runs only if the previous one succeeded.
 * Before each lookup it records the ID being searched for, so the first absent view decides the
 * error. If all views are found, it returns a binding holding the root and the located children.
 * Otherwise it throws with the resource name of the first absent view.
 */
package app.jalmevel

import android.view.View
import app.view.binding.FragmentPriteRixResendInfoBinding
import app.view.findViewByIdRecursive
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Has no instance state. All work happens in the companion object, which callers use without
 * creating a ResendInfoBinder.
 */
class ResendInfoBinder {

    companion object {
        /**
         * Exposes bind as a (View) -> FragmentPriteRixResendInfoBinding function value, for code
         * that takes a binding factory instead of calling bind directly.
         */
        val bindFunction = { view: View -> bind(view) }

        /**
         * The order of the lookups sets which ID is reported when several views are missing. It
         * starts with applyButton, then runs through the email, phone, cancel and contact views,
         * the four message texts, phoneArea and finally tvCustomerInfos.
         */
        fun bind(rootView: View): FragmentPriteRixResendInfoBinding {
            // Holds the ID of the lookup about to be tried. Each successful lookup moves it to the
            // next ID. If ivClose is absent, the nesting exits with missingId still equal to
            // R.id.ivClose, even though every earlier view was found.
            var missingId = R.id.applyButton

            val applyButton = rootView.findViewByIdRecursive<LcwButtonPrimary>(R.id.applyButton)
            if (applyButton != null) {
                missingId = R.id.buttonEmail

                val buttonEmail = rootView.findViewByIdRecursive<LcwTextView>(R.id.buttonEmail)
                if (buttonEmail != null) {
                    missingId = R.id.buttonPhone

                    val buttonPhone = rootView.findViewByIdRecursive<LcwTextView>(R.id.buttonPhone)
                    if (buttonPhone != null) {
                        missingId = R.id.cancelButton

                        val cancelButton = rootView.findViewByIdRecursive<LcwButtonPrimary>(R.id.cancelButton)
                        if (cancelButton != null) {
                            missingId = R.id.emailArea

                            val emailArea = rootView.findViewByIdRecursive<LcwLinearLayout>(R.id.emailArea)
                            if (emailArea != null) {
                                missingId = R.id.emailEditText

                                val emailEditText = rootView.findViewByIdRecursive<LcwValidateEditText>(R.id.emailEditText)
                                if (emailEditText != null) {
                                    missingId = R.id.etPhone

                                    val etPhone = rootView.findViewByIdRecursive<LcwPhoneEditText>(R.id.etPhone)
                                    if (etPhone != null) {
                                        missingId = R.id.ivClose

                                        val ivClose = rootView.findViewByIdRecursive<LcwImageView>(R.id.ivClose)
                                        if (ivClose != null) {
                                            missingId = R.id.ivContactButton

                                            val ivContactButton = rootView.findViewByIdRecursive<LcwImageView>(R.id.ivContactButton)
                                            if (ivContactButton != null) {
                                                missingId = R.id.messageEdtText

                                                // The four message text views only have to exist.
                                                // They are not kept in locals or passed to the
                                                // binding constructor, but a missing one still makes
                                                // bind throw.
                                                if (rootView.findViewByIdRecursive<LcwTextView>(R.id.messageEdtText) != null) {
                                                    missingId = R.id.messagePhoneEdtText

                                                    if (rootView.findViewByIdRecursive<LcwTextView>(R.id.messagePhoneEdtText) != null) {
                                                        missingId = R.id.messageTextGeneralInfo

                                                        if (rootView.findViewByIdRecursive<LcwTextView>(R.id.messageTextGeneralInfo) != null) {
                                                            missingId = R.id.messageTextView

                                                            if (rootView.findViewByIdRecursive<LcwTextView>(R.id.messageTextView) != null) {
                                                                missingId = R.id.phoneArea

                                                                val phoneArea = rootView.findViewByIdRecursive<LcwLinearLayout>(R.id.phoneArea)
                                                                if (phoneArea != null) {
                                                                    missingId = R.id.tvCustomerInfos

                                                                    val tvCustomerInfos = rootView.findViewByIdRecursive<LcwTextView>(R.id.tvCustomerInfos)
                                                                    if (tvCustomerInfos != null) {
                                                                        // The root is cast to LcwLinearLayout, so a root of
                                                                        // any other type throws ClassCastException instead
                                                                        // of the missing-view error. The constructor
                                                                        // arguments must stay in this order to match the
                                                                        // binding's parameters.
                                                                        return FragmentPriteRixResendInfoBinding(rootView as LcwLinearLayout, applyButton, buttonEmail, buttonPhone, cancelButton, emailArea, emailEditText, etPhone, ivClose, ivContactButton, phoneArea, tvCustomerInfos)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Converts the numeric ID into its full resource name for the error message.
            // Resources.getResourceName throws Resources.NotFoundException if the ID cannot be
            // resolved.
            val missingResourceName = rootView.getResources().getResourceName(missingId)
            // Any absent view ends the bind with this exception. No partial binding is ever
            // returned, so callers get either every required view or a failure.
            throw NullPointerException("Missing required view with ID: $missingResourceName")
        }
    }
}
