/*
 * Builds the notifications screen binding by looking for six views anywhere under the root, one
 * after another, and stopping at the first one that is absent. The running id always names the
 * lookup in progress, so the exception reports the first missing view by its resource name. Every
 * view that is found except the not-found image goes into the binding, together with the root.
 */
package checkout.notifications

import android.view.View
import views.ViewLookup
import com.lcw.feature.checkout.presentation.databinding.FragmentNotificationsBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Binds the notifications layout, throwing when a required view is missing.
 */
internal class NotificationsBinder : (View) -> FragmentNotificationsBinding {
  override fun invoke(rootView: View): FragmentNotificationsBinding {
    // Set before each lookup so that, on failure, it still holds the id that was not found.
    var id = R.id.etNotificationSearch
    val etNotificationSearch = ViewLookup.findViewByIdRecursive<SearchBarComponentView>(R.id.etNotificationSearch, rootView)
    if (etNotificationSearch != null) {
      id = R.id.headerComponentView
      val headerComponentView = ViewLookup.findViewByIdRecursive<HeaderComponentView>(R.id.headerComponentView, rootView)
      if (headerComponentView != null) {
        id = R.id.notFoundImage
        val notFoundImage = ViewLookup.findViewByIdRecursive<LcwImageView>(R.id.notFoundImage, rootView)
        if (notFoundImage != null) {
          id = R.id.notFoundLayout
          val notFoundLayout = ViewLookup.findViewByIdRecursive<LcwConstraintLayout>(R.id.notFoundLayout, rootView)
          if (notFoundLayout != null) {
            id = R.id.notFoundText
            val notFoundText = ViewLookup.findViewByIdRecursive<LcwTextView>(R.id.notFoundText, rootView)
            if (notFoundText != null) {
              id = R.id.rvNotificationList
              val rvNotificationList = ViewLookup.findViewByIdRecursive<LcwRecyclerView>(R.id.rvNotificationList, rootView)
              if (rvNotificationList != null) {
                // The root is cast to LcwConstraintLayout; a root of any other type throws
                // ClassCastException instead of returning.
                return FragmentNotificationsBinding(
                  rootView as LcwConstraintLayout,
                  etNotificationSearch,
                  headerComponentView,
                  notFoundLayout,
                  notFoundText,
                  rvNotificationList,
                )
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; for example, a missing rvNotificationList leaves
    // id at R.id.rvNotificationList.
    val missingId = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }

  companion object {
    /**
     * The binder keeps no fields, so this single instance serves every call.
     */
    val BINDER: (View) -> FragmentNotificationsBinding = NotificationsBinder()
  }
}
