/*
 * Builds a DialogFragmentContactPermissionBinding from an already inflated view by looking up four
 * required children with findViewByIdRecursive. The shared BINDER instance is handed to
 * viewBinding by ContactPermissionDialogFragment.
 */
package contactpermission

import android.view.View
import com.lcw.feature.databinding.DialogFragmentContactPermissionBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.findViewByIdRecursive

class ContactPermissionBinder : Function1<View, DialogFragmentContactPermissionBinding> {

  override fun invoke(view: View): DialogFragmentContactPermissionBinding {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
    // first missing view, which the error message below names.
    var id = R.id.btnClose
    val lcwbuttonPrimary = findViewByIdRecursive<LcwButtonPrimary>(id, view)
    if (lcwbuttonPrimary != null) {
      id = R.id.ivClose
      val lcwImageView = findViewByIdRecursive<LcwImageView>(id, view)
      if (lcwImageView != null) {
        id = R.id.tvContactPermissionInfo
        val lcwtextView = findViewByIdRecursive<LcwTextView>(id, view)
        if (lcwtextView != null) {
          id = R.id.tvContactPermissionTitle
          val lcwtextView2 = findViewByIdRecursive<LcwTextView>(id, view)
          if (lcwtextView2 != null) {
            // The root is cast unchecked, so a layout whose root is not an LcwConstraintLayout
            // throws ClassCastException here.
            return DialogFragmentContactPermissionBinding(view as LcwConstraintLayout, lcwbuttonPrimary, lcwImageView, lcwtextView, lcwtextView2)
          }
        }
      }
    }
    // Reached only when a lookup returned null.
    val name = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(name))
  }

  companion object {
    @JvmField
    val BINDER = ContactPermissionBinder()
  }
}
