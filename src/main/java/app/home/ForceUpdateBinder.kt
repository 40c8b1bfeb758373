/*
 * Builds a ButtonBinding from a view after checking that its completeButton and dialogDescription
 * children exist. The root is cast to LcwLinearLayout and paired with the button; a missing child
 * throws a NullPointerException naming its ID.
 */
package app.home

import android.view.View
import app.binding2.ButtonBinding
import views.ViewLookup
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

class ForceUpdateBinder : (View) -> ButtonBinding {

    override fun invoke(view: View): ButtonBinding {
        // missingId always holds the ID being checked, so the exception names the first view found
        // absent.
        var missingId = R.id.completeButton
        val button = ViewLookup.findChildViewById(R.id.completeButton, view) as LcwButtonPrimary?
        if (button != null) {
            missingId = R.id.dialogDescription
            if ((ViewLookup.findChildViewById(R.id.dialogDescription, view) as LcwTextView?) != null) {
                return ButtonBinding(view as LcwLinearLayout, button)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        val BINDER = ForceUpdateBinder()
    }
}
