/*
 * Turns an inflated camera-permission layout into a CameraPermissionBinding, or fails with the
 * name of the missing view. invoke finds the cancel and settings buttons, the close icon and the
 * description by id, and every one is required. It passes them with the root as named arguments.
 * Lookups run in order, so the first absent id is the one reported.
 */
package app.barcode

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.CameraPermissionBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object CameraPermissionBinder : (View) -> CameraPermissionBinding {
    override fun invoke(p1: View): CameraPermissionBinding {
        val btnCancel: LcwButtonSecondary = ViewBindings.findChildViewById<LcwButtonSecondary>(p1, R.id.btnCancel) ?: `throw`(p1,
            R.id.btnCancel)
        val btnSettings: LcwButtonPrimary = ViewBindings.findChildViewById<LcwButtonPrimary>(p1, R.id.btnSettings) ?: `throw`(p1,
            R.id.btnSettings)
        val ivClose: LcwImageView = ViewBindings.findChildViewById<LcwImageView>(p1, R.id.ivClose) ?: `throw`(p1,
            R.id.ivClose)
        val tvDescription: LcwTextView = ViewBindings.findChildViewById<LcwTextView>(p1, R.id.tvDescription) ?: `throw`(p1,
            R.id.tvDescription)
        return CameraPermissionBinding(
            rootView = p1 as ConstraintLayout,
            btnCancel = btnCancel,
            btnSettings = btnSettings,
            ivClose = ivClose,
            tvDescription = tvDescription
        )
    }

    /**
     * Resolves the id to its full resource name for the message; typed Nothing so the elvis
     * branches compile.
     */
    private fun `throw`(view: View, `_id`:Int): Nothing {
        val name = view.resources.getResourceName(`_id`)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
