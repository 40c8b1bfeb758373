/*
 * Builds a FragmentFilterBinding from the filter screen's root view. Each child is found by a
 * recursive search on its resource id and cast to its widget type. The checks run in a fixed
 * order, and the first missing view throws a NullPointerException whose message holds that id's
 * resource name, so no partly filled binding is ever returned. The root view itself is cast to
 * LcwConstraintLayout, so a root of any other type throws ClassCastException.
 */
package product.filter

import android.view.View
import com.lcw.feature.precheckout.presentation.databinding.FragmentFilterBinding
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.findViewByIdRecursive

/**
 * Has no state of its own; callers reach the binder through the companion object.
 */
class FilterBindingAdapter {


  /**
   * BINDER is a value of function type (View) -> FragmentFilterBinding, so it can be passed on as
   * a factory without an instance of this class.
   */
  companion object {
      // Binds the filter screen's root view, failing on the first missing child view.
      val BINDER = { view: View ->
          val id = R.id.appBarLayout
          val headerAppBar = findViewByIdRecursive<LcwConstraintLayout>(id, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

          val id2 = R.id.button_clear_selected_filters
          val buttonClearSelectedFilters = findViewByIdRecursive<LcwButtonSecondary>(id2, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")

          val id3 = R.id.fvFilter
          val fvFilter = findViewByIdRecursive<FooterComponentView>(id3, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")

          val id4 = R.id.ivClose
          val ibClose = findViewByIdRecursive<LcwImageView>(id4, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id4)}")

          val id5 = R.id.rvFilters
          val rvFiltersComponent = findViewByIdRecursive<LcwRecyclerView>(id5, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id5)}")

          val id6 = R.id.tvHeaderTitle
          val tvTitle = findViewByIdRecursive<LcwTextView>(id6, view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id6)}")
          FragmentFilterBinding(
              view as LcwConstraintLayout,
              buttonClearSelectedFilters,
              fvFilter,
              ibClose,
              rvFiltersComponent,
              tvTitle
          )
      }
  }
}
