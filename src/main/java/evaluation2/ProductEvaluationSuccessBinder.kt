/*
 * Builds the success screen's view binding from its inflated root by looking up eight child views
 * by id and casting each to its widget type. Only six of them, plus the root, go into the binding.
 * The other three are checked for presence and then dropped. The object is itself a (View) ->
 * binding function, which lets the fragment hand it straight to its viewBinding delegate. Any
 * missing view stops the lookup at that point and raises an error that names the view.
 */
package evaluation2

import android.view.View
import app.view.binding.FragmentProductEvaluationSuccessBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import views.getViewByIdentifier

object ProductEvaluationSuccessBinder : (View) -> FragmentProductEvaluationSuccessBinding {

    override fun invoke(rootView: View): FragmentProductEvaluationSuccessBinding {
        // The root must be an LcwConstraintLayout; any other type fails here with a
        // ClassCastException before the missing-view path is reached.
        val root = rootView as LcwConstraintLayout
        // Children are looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.btnStartShopping
        val btnStartShopping = R.id.btnStartShopping.getViewByIdentifier(rootView) as LcwTextView?
        if (btnStartShopping != null) {
            missingId = R.id.continueForEvaluation
            // Presence-only check: continueForEvaluation, deliveryAddressTitleLine and ivIcon are
            // required to exist but are not stored in the binding.
            if ((R.id.continueForEvaluation.getViewByIdentifier(rootView) as LcwConstraintLayout?) != null) {
                missingId = R.id.deliveryAddressTitleLine
                if ((R.id.deliveryAddressTitleLine.getViewByIdentifier(rootView) as LcwView?) != null) {
                    missingId = R.id.headerComponentView
                    val headerComponentView =
                        R.id.headerComponentView.getViewByIdentifier(rootView) as HeaderComponentView?
                    if (headerComponentView != null) {
                        missingId = R.id.ivIcon
                        if ((R.id.ivIcon.getViewByIdentifier(rootView) as LcwImageView?) != null) {
                            missingId = R.id.rvWaitingEvaluation
                            val rvWaitingEvaluation =
                                R.id.rvWaitingEvaluation.getViewByIdentifier(rootView) as LcwRecyclerView?
                            if (rvWaitingEvaluation != null) {
                                missingId = R.id.tvDialogDescription
                                val tvDialogDescription =
                                    R.id.tvDialogDescription.getViewByIdentifier(rootView) as LcwTextView?
                                if (tvDialogDescription != null) {
                                    missingId = R.id.tvWaitingEvaluationTitle
                                    val tvWaitingEvaluationTitle =
                                        R.id.tvWaitingEvaluationTitle.getViewByIdentifier(rootView) as LcwTextView?
                                    if (tvWaitingEvaluationTitle != null) {
                                        // Arguments are positional, so this order (header, root,
                                        // recycler, button, description, title) must match the
                                        // binding's constructor.
                                        return FragmentProductEvaluationSuccessBinding(
                                            headerComponentView, root, rvWaitingEvaluation, btnStartShopping,
                                            tvDialogDescription, tvWaitingEvaluationTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null. For example, if ivIcon is
        // absent, the last assignment was R.id.ivIcon, so its full resource name goes into the
        // message.
        val resourceName = rootView.resources.getResourceName(missingId)
        // Failure is signalled by throwing rather than by returning null, so a layout lacking any
        // of the eight ids crashes view creation.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
