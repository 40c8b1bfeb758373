/*
 * Builds a NestedListBinding from an inflated view tree by searching recursively for each required
 * child by resource ID. A missing child throws NullPointerException naming its resource. The
 * empty-state child binding is built first from views inside notMyEvaluation, then both
 * RecyclerViews are found under the root. instance exposes bind as a (View) -> NestedListBinding
 * value.
 */
package comment.evaluation

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ConstraintTextBinding
import app.view.binding.NestedListBinding
import app.views.ViewFinder
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object MyEvaluationBinder {

    /**
     * Function reference to the private bind, so callers can use the binder without reaching bind
     * itself.
     */
    val instance: (View) -> NestedListBinding = MyEvaluationBinder::bind

    // Looks up every required view in order and fails on the first one that is missing.
    private fun bind(view: View): NestedListBinding {
        val notMyEvaluation = ViewFinder.findViewByIdRecursive<View>(R.id.notMyEvaluation, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.notMyEvaluation)}")
        // Searched within notMyEvaluation rather than the root, so a dialogDescription elsewhere
        // in the tree does not satisfy this check.
        val dialogDescription = ViewFinder.findViewByIdRecursive<LcwTextView>(R.id.dialogDescription, notMyEvaluation)
            ?: throw NullPointerException("Missing required view with ID: ${notMyEvaluation.resources.getResourceName(R.id.dialogDescription)}")
        // The result is discarded; this lookup only enforces that ivNotFound exists.
        ViewFinder.findViewByIdRecursive<LcwImageView>(R.id.ivNotFound, notMyEvaluation)
            ?: throw NullPointerException("Missing required view with ID: ${notMyEvaluation.resources.getResourceName(R.id.ivNotFound)}")
        // The cast throws ClassCastException if notMyEvaluation is not an LcwConstraintLayout,
        // even though its children were found.
        val notMyEvaluationBinding = ConstraintTextBinding(
            root = notMyEvaluation as LcwConstraintLayout,
            dialogDescription = dialogDescription,
            startShoppingButton = (ViewFinder.findViewByIdRecursive<LcwTextView>(R.id.startShoppingButton, notMyEvaluation)
                ?: throw NullPointerException("Missing required view with ID: ${notMyEvaluation.resources.getResourceName(R.id.startShoppingButton)}"))
        )

        val rvCommentStatus = ViewFinder.findViewByIdRecursive<RecyclerView>(R.id.rvCommentStatus, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvCommentStatus)}")

        val rvMyEvaluation = ViewFinder.findViewByIdRecursive<RecyclerView>(R.id.rvMyEvaluation, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvMyEvaluation)}")

        // Like ivNotFound, statusLayout must exist but is not stored in the binding.
        ViewFinder.findViewByIdRecursive<ConstraintLayout>(R.id.statusLayout, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.statusLayout)}")

        // This cast comes after every lookup, so a missing child is reported before a wrong root
        // type.
        val rootLayout = view as LcwConstraintLayout

        return NestedListBinding(
            root = rootLayout,
            notMyEvaluationBinding = notMyEvaluationBinding,
            rvCommentStatus = rvCommentStatus,
            rvMyEvaluation = rvMyEvaluation
        )
    }
}
