/*
 * Builds the binding for the data-sharing dialog by finding each required child of the root view
 * in a fixed order, failing fast when one is absent. Before each lookup, missingId is updated, so
 * the thrown message names the first view not found. A binding is built only after all five
 * lookups succeed.
 */
package app.ixvitec

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.lcw.widget.LcwMediumButtonPrimary
import com.lcw.widget.LcwMediumButtonSecondary
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import databinding.DialogInsiderDataSharingBinding
import views.findViewByIdRecursive

class DataSharingBindFunction : (View) -> DialogInsiderDataSharingBinding {
    override operator fun invoke(view: View): DialogInsiderDataSharingBinding {
        // Id of the last looked-up view, reported when that lookup fails
        var missingId = R.id.confirmButton
        val confirmButton: LcwMediumButtonPrimary? = findViewByIdRecursive<LcwMediumButtonPrimary>(R.id.confirmButton, view)
        if (confirmButton != null) {
            missingId = R.id.denyButton
            val denyButton: LcwMediumButtonSecondary? = findViewByIdRecursive<LcwMediumButtonSecondary>(R.id.denyButton, view)
            if (denyButton != null) {
                missingId = R.id.guideline
                val guideline: Guideline? = findViewByIdRecursive<Guideline>(R.id.guideline, view)
                if (guideline != null) {
                    missingId = R.id.tvInfo
                    val tvInfo: LcwTextView? = findViewByIdRecursive<LcwTextView>(R.id.tvInfo, view)
                    if (tvInfo != null) {
                        missingId = R.id.tvSubTitle
                        val tvSubTitle: LcwTextView? = findViewByIdRecursive<LcwTextView>(R.id.tvSubTitle, view)
                        if (tvSubTitle != null) {
                            // The root must be a ConstraintLayout; any other root type makes this
                            // cast throw ClassCastException instead of the missing-view error.
                            return DialogInsiderDataSharingBinding(
                                view as ConstraintLayout,
                                confirmButton,
                                denyButton,
                                tvInfo,
                                tvSubTitle,
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if denyButton is absent,
        // missingId still holds R.id.denyButton, and its resource name goes into the message.
        val name = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    companion object {
        /**
         * The class keeps no state, so the fragment's viewBinding uses this one shared instance.
         */
        val BINDER = DataSharingBindFunction()
    }
}
