/*
 * Builds the evaluations fragment's binding from an inflated root view. It looks up each required
 * child by id in a fixed order and returns the binding only when every lookup succeeds. The id
 * variable is reassigned before each lookup, so when the chain stops, it holds the id of the first
 * missing view.
 */
package evaluation

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.view.binding.FragmentEvaluationsBinding
import com.google.android.material.tabs.TabLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import views.ViewLookup

object EvaluationsBindingFunction : (View) -> FragmentEvaluationsBinding {
    override fun invoke(toBind: View): FragmentEvaluationsBinding {
    val view = toBind
    // Holds the id of the view being looked up, for the error message.
    var id = R.id.appBarLayout
    val appBarLayout = ViewLookup.findChild(id, view) as LcwConstraintLayout?
    if (appBarLayout != null) {
      id = R.id.evaluationViewPager
      val evaluationViewPager = ViewLookup.findChild(id, view) as ViewPager2?
      if (evaluationViewPager != null) {
        // The root itself is cast to the layout type, so a root of any other type throws a
        // ClassCastException rather than the missing-view error.
        val root = view as LcwConstraintLayout
        id = R.id.ivBack
        val ivBack = ViewLookup.findChild(id, view) as LcwImageView?
        if (ivBack != null) {
          id = R.id.tabEvaluation
          val tabEvaluation = ViewLookup.findChild(id, view) as TabLayout?
          if (tabEvaluation != null) {
            id = R.id.tvHeaderTitle
            val tvHeaderTitle = ViewLookup.findChild(id, view) as LcwTextView?
            if (tvHeaderTitle != null) {
              id = R.id.vSeparator
              // The separator must be present for a binding to be returned, but the binding is
              // built from the root and the other four views only.
              val vSeparator = ViewLookup.findChild(id, view) as LcwView?
              if (vSeparator != null) {
                return FragmentEvaluationsBinding(root, evaluationViewPager, ivBack, tabEvaluation,
                    tvHeaderTitle)
              }
            }
          }
        }
      }
    }
    // If, for example, the tab layout is missing, id still holds R.id.tabEvaluation here, and
    // getResourceName turns it into the full package:type/entry name.
    val missingId = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
