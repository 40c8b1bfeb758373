/*
 * Turns an inflated root view into a FragmentExploreGarmentBinding by finding each required child
 * by ID, casting it to its widget type and failing at once when one is absent. Because the object
 * is itself a (View) -> FragmentExploreGarmentBinding function, it can be passed wherever a
 * function that builds a binding from a view is expected. Each lookup feeds one constructor
 * argument, so the argument order must match the binding's parameters.
 */
package app.findbody.form

import android.view.View
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.text.spans.findChildViewById
import databinding.FragmentExploreGarmentBinding

internal object ExploreGarmentBindingFunction : (View) -> FragmentExploreGarmentBinding {

    override fun invoke(p1: View): FragmentExploreGarmentBinding {
        val view = p1
        // A null lookup throws the NullPointerException built below. A child that exists but has
        // another type fails the cast with ClassCastException instead.
        val view1 = findChildViewById(R.id.btnContinue, view) as LcwButtonPrimary?
            ?: throw view.missingRequiredViewException(R.id.btnContinue)
        val view2 =
            findChildViewById(R.id.clMain, view) as LcwConstraintLayout? ?: throw view.missingRequiredViewException(
                R.id.clMain
            )
        val view3 =
            findChildViewById(R.id.etHeight, view) as LcwValidateEditText? ?: throw view.missingRequiredViewException(
                R.id.etHeight
            )
        val view4 =
            findChildViewById(R.id.etWeight, view) as LcwValidateEditText? ?: throw view.missingRequiredViewException(
                R.id.etWeight
            )
        val view5 =
            findChildViewById(R.id.ivClose, view) as LcwImageView? ?: throw view.missingRequiredViewException(
                R.id.ivClose
            )
        val view6 =
            findChildViewById(R.id.tvCm, view) as LcwTextView? ?: throw view.missingRequiredViewException(R.id.tvCm)
        val view7 =
            findChildViewById(R.id.tvDescription, view) as LcwTextView? ?: throw view.missingRequiredViewException(
                R.id.tvDescription
            )
        val view8 =
            findChildViewById(R.id.tvHeight, view) as LcwTextView? ?: throw view.missingRequiredViewException(
                R.id.tvHeight
            )
        val view9 =
            findChildViewById(R.id.tvKg, view) as LcwTextView? ?: throw view.missingRequiredViewException(R.id.tvKg)
        val view10 =
            findChildViewById(R.id.tvLightningInfoText, view) as LcwTextView? ?: throw view.missingRequiredViewException(
                R.id.tvLightningInfoText
            )
        val view11 =
            findChildViewById(R.id.tvTitle, view) as LcwTextView? ?: throw view.missingRequiredViewException(R.id.tvTitle)
        val view12 =
            findChildViewById(R.id.tvWeight, view) as LcwTextView? ?: throw view.missingRequiredViewException(
                R.id.tvWeight
            )
        // The root itself must be an LcwConstraintLayout, or this cast throws. The children follow
        // in the binding's parameter order.
        return FragmentExploreGarmentBinding(
            view as LcwConstraintLayout,
            view1,
            view3,
            view4,
            view5,
            view6,
            view7,
            view8,
            view9,
            view10,
            view11,
            view12
        )
    }

    /**
     * Builds the exception but does not throw it; callers throw it after the elvis operator.
     * getResourceName turns the ID into its package:type/name form for the message, and it throws
     * Resources.NotFoundException if the ID is unknown.
     */
    private fun View.missingRequiredViewException(id: Int): NullPointerException {
        val resourceName = this.resources.getResourceName(id)
        val message = StringBuilder().apply {
            append("Missing required view with ID: ")
            append(resourceName)
        }.toString()
        return NullPointerException(message)
    }
}
