/*
 * Turns an inflated barcode-not-found layout into a ButtonImageBinding. invoke finds four required
 * children by id and wraps the root with three of them. The private throw helper turns the first
 * missing id into a NullPointerException that names the resource. Being a (View) ->
 * ButtonImageBinding, the object can go straight to a binding delegate.
 */
package app.barcode

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding2.ButtonImageBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object BarcodeNotFoundBinder : (View) -> ButtonImageBinding {
    override fun invoke(p1: View): ButtonImageBinding {
        val btnScanNew: LcwButtonPrimary = ViewBindings.findChildViewById<LcwButtonPrimary>(p1, R.id.btnScanNew) ?: `throw`(p1,
            R.id.btnScanNew)
        val ivClose: LcwImageView = ViewBindings.findChildViewById<LcwImageView>(p1, R.id.ivClose) ?: `throw`(p1,
            R.id.ivClose)
        // Required by the layout, though the binding does not expose it.
        val ivNotFound: LcwImageView = ViewBindings.findChildViewById<LcwImageView>(p1, R.id.ivNotFound) ?: `throw`(p1,
            R.id.ivNotFound)
        val tvDescription: LcwTextView = ViewBindings.findChildViewById<LcwTextView>(p1, R.id.tvDescription) ?: `throw`(p1,
            R.id.tvDescription)
        // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
        // here.
        return ButtonImageBinding(
            p1 as ConstraintLayout,
            btnScanNew,
            ivClose,
            tvDescription
        )
    }

    /**
     * Typed Nothing, so each elvis branch in invoke yields the non-null view type.
     */
    private fun `throw`(view: View, `_id`:Int): Nothing {
        val name = view.resources.getResourceName(`_id`)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
