/*
 * Builds a FragmentGuestBinding from an inflated root view by looking up each required child by
 * ID, checking its type with a cast, and failing fast when one is absent. The variable i holds the
 * ID currently being looked up, so the local missing() function can name that resource in its
 * exception. Lookups run in a fixed order, so only the first absent view is reported. The class
 * keeps no fields, and the companion holds one shared instance.
 */
package app.clarification

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.spans.SpanUtils
import app.view.binding.FragmentGuestBinding
import com.lcw.feature.view.memberAdvantage.MemberShipAdvantages
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRadioGroup
import com.lcw.widget.LcwTextView
import com.belrator.android.R.id as ViewIds

class GuestBinderReference : (View) -> FragmentGuestBinding {

    override fun invoke(view: View): FragmentGuestBinding {
        // Starts at the barrier ID and is reassigned before every later lookup, so the error
        // message names the view that failed.
        var i = ViewIds.barrier
        // Declared after i so it captures the variable rather than its first value; returning
        // Nothing lets it stand on the right of ?: and still yield a non-null result.
        fun missing(): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))

        // Barrier and llRegister are only checked for presence, not kept in the binding
        SpanUtils.findViewByIdRecursive(i, view) as Barrier? ?: missing()
        i = ViewIds.btnContinueNotRegister
        // A view that exists under this ID but has a different class fails the cast with
        // ClassCastException, not the missing-view NullPointerException.
        val primary =
            SpanUtils.findViewByIdRecursive(i, view) as LcwButtonPrimary? ?: missing()
        i = ViewIds.cbContract
        val box =
            SpanUtils.findViewByIdRecursive(i, view) as LcwCheckBox? ?: missing()
        i = ViewIds.etEmail
        val text = SpanUtils.findViewByIdRecursive(i, view) as LcwEmailEditText? ?: missing()
        i = ViewIds.etPhone
        val text1 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwPhoneEditText? ?: missing()
        i = ViewIds.llRegister
        SpanUtils.findViewByIdRecursive(i, view) as LcwLinearLayout? ?: missing()
        i = ViewIds.loginRadioGroup
        val group =
            SpanUtils.findViewByIdRecursive(i, view) as LcwRadioGroup? ?: missing()
        i = ViewIds.loginWithEmailRadioButton
        val button =
            SpanUtils.findViewByIdRecursive(i, view) as LcwRadioButton? ?: missing()
        i = ViewIds.loginWithPhoneRadioButton
        val button1 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwRadioButton? ?: missing()
        i = ViewIds.membershipAdvantages
        val advantages =
            SpanUtils.findViewByIdRecursive(i, view) as MemberShipAdvantages? ?: missing()
        i = ViewIds.tvContract
        val view1 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwTextView? ?: missing()
        i = ViewIds.tvDontHaveAccount
        val view2 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwTextView? ?: missing()
        i = ViewIds.tvErrorContractInfo
        val view3 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwTextView? ?: missing()
        i = ViewIds.tvOr
        val view4 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwTextView? ?: missing()
        i = ViewIds.tvPrivacyPolicyInfo
        val view5 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwTextView? ?: missing()
        i = ViewIds.tvRegister
        val view6 =
            SpanUtils.findViewByIdRecursive(i, view) as LcwTextView? ?: missing()

        // Arguments are positional, so their order must follow the FragmentGuestBinding
        // constructor; the root itself is cast to ConstraintLayout and throws if the layout root
        // is another type.
        return FragmentGuestBinding(
            view as ConstraintLayout,
            primary,
            box,
            text,
            text1,
            group,
            button,
            button1,
            advantages,
            view1,
            view2,
            view3,
            view4,
            view5,
            view6,
        )
    }

    companion object {
        val BINDER = GuestBinderReference()
    }
}
