/*
 * Builds the bottom sheet's binding from its root view and throws a NullPointerException naming
 * the resource when the fragment container child is missing; the root must be an
 * LcwConstraintLayout, or the cast fails.
 */
package app.consent

import android.view.View
import com.lcw.common.presentation.databinding.BottomSheetAppConsentBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import androidx.fragment.app.FragmentContainerView
import views.ViewLookup as ViewBindingUtils

object BottomSheetAppConsentBinder : (View) -> BottomSheetAppConsentBinding {
    override fun invoke(view: View): BottomSheetAppConsentBinding {
        if (ViewBindingUtils.findChildViewById<FragmentContainerView>(R.id.bottomSheetFragmentContainer, view) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomSheetFragmentContainer)}")
        }
        return BottomSheetAppConsentBinding(view as LcwConstraintLayout, 0)
    }
}
