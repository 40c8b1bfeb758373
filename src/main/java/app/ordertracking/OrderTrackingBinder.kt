/*
 * Builds the order tracking screen's view binding from an inflated root view. The root is cast to
 * LcwConstraintLayout, and each required child is looked up by id through viewOrNull, which asks
 * ViewLookup and casts the result to the binding's field type. A lookup that returns null throws a
 * NullPointerException whose message carries that id's resource name. A layout that lacks any one
 * of these ids therefore stops the binding at the first one missing.
 */
package app.ordertracking

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderTrackingBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import views.ViewLookup

/**
 * Holds BINDING as a function value, so it can be passed wherever a View-to-binding function is
 * expected.
 */
object OrderTrackingBinder {

    // Binds the order tracking layout, failing on the first required view that is missing
    val BINDING = fun(view:View) :FragmentOrderTrackingBinding{
        // Passes the root and then ten looked-up views: check button, email, order number and
        // phone fields, header, radio group, email and phone radio buttons, membership advantages
        // and order description. This order must match the parameter order of
        // FragmentOrderTrackingBinding's constructor. A root that is not an LcwConstraintLayout
        // fails the first cast with a ClassCastException.
        return FragmentOrderTrackingBinding(
            view as LcwConstraintLayout, viewOrNull(R.id.btnCheck, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.btnCheck
                )
            )), viewOrNull(R.id.etEmail, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.etEmail
                )
            )), viewOrNull(R.id.etOrderNumber, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.etOrderNumber
                )
            )), viewOrNull(R.id.etPhone, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.etPhone
                )
            )),
            viewOrNull(R.id.headerComponentView, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.headerComponentView
                )
            )), viewOrNull(R.id.loginRadioGroup, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.loginRadioGroup
                )
            )),
            viewOrNull(R.id.loginWithEmailRadioButton, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.loginWithEmailRadioButton
                )
            )), viewOrNull(R.id.loginWithPhoneRadioButton, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.loginWithPhoneRadioButton
                )
            )),
            viewOrNull(R.id.membershipAdvantages, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.membershipAdvantages
                )
            )), viewOrNull(R.id.tvOrderDescription, view)?: throw java.lang.NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.tvOrderDescription
                )
            ))
        )
    }
}

/** The view under [id] in [view]'s layout, as the binding's type; null when none. */
@Suppress("UNCHECKED_CAST")
private fun <T : View> viewOrNull(id: Int, view: View): T? = ViewLookup.findChildViewById(id, view) as T?
