/*
 * Builds the typed view holder for the change-password screen from an already inflated root view.
 * Each required child is looked up by ID and cast to its widget type, one after another in a fixed
 * order. The first child that cannot be found stops the lookups, and its resource name goes into a
 * NullPointerException. When every child is present, the root and the found children are passed to
 * the binding constructor. The factory keeps no state, so the single companion instance is reused
 * for every call.
 */
package changepassword

import android.view.View
import views.findViewByIdRecursive
import com.lcw.feature.checkout.presentation.databinding.FragmentChangePasswordBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implemented as a (View) -> binding function type, so an instance can be passed wherever such a
 * function is expected and called like one.
 */
class ChangePasswordBindingFactory : (View) -> FragmentChangePasswordBinding {

    /**
     * The view passed in must be the layout's root: children are looked up beneath it, and it
     * becomes the binding's root after a cast.
     */
    override fun invoke(view: View): FragmentChangePasswordBinding {
        // id of the view looked up last, reported when that view is missing
        var id = R.id.btnSendPassword
        // The labelled run block lets any failed lookup jump straight to the error path after the
        // block with return@lookup, while a complete set of views returns the binding from inside
        // the block.
        run lookup@{
            // The cast is to a nullable type, so a missing view passes through as null and is
            // handled by the check that follows; a view that exists but has another class throws
            // ClassCastException here instead.
            val btnSendPassword: LcwButtonPrimary? =
                findViewByIdRecursive(R.id.btnSendPassword, view) as LcwButtonPrimary?
            if (btnSendPassword == null) return@lookup

            // The id is updated before each lookup, not after it, so that when this lookup fails
            // the error reports this ID and not the one checked before it.
            id = R.id.edtCurrentPasswordLayout
            val edtCurrentPasswordLayout: LcwTextInputLayout? =
                findViewByIdRecursive(R.id.edtCurrentPasswordLayout, view) as LcwTextInputLayout?
            if (edtCurrentPasswordLayout == null) return@lookup

            id = R.id.edtNewPasswordAgainLayout
            val edtNewPasswordAgainLayout: LcwTextInputLayout? =
                findViewByIdRecursive(R.id.edtNewPasswordAgainLayout, view) as LcwTextInputLayout?
            if (edtNewPasswordAgainLayout == null) return@lookup

            id = R.id.edtNewPasswordLayout
            val edtNewPasswordLayout: LcwTextInputLayout? =
                findViewByIdRecursive(R.id.edtNewPasswordLayout, view) as LcwTextInputLayout?
            if (edtNewPasswordLayout == null) return@lookup

            id = R.id.etCurrentPassword
            val etCurrentPassword: LcwTextInputEditText? =
                findViewByIdRecursive(R.id.etCurrentPassword, view) as LcwTextInputEditText?
            if (etCurrentPassword == null) return@lookup

            id = R.id.etNewPassword
            val etNewPassword: LcwTextInputEditText? =
                findViewByIdRecursive(R.id.etNewPassword, view) as LcwTextInputEditText?
            if (etNewPassword == null) return@lookup

            id = R.id.etNewPasswordAgain
            val etNewPasswordAgain: LcwTextInputEditText? =
                findViewByIdRecursive(R.id.etNewPasswordAgain, view) as LcwTextInputEditText?
            if (etNewPasswordAgain == null) return@lookup

            id = R.id.etPhone
            val etPhone: LcwPhoneEditText? = findViewByIdRecursive(R.id.etPhone, view) as LcwPhoneEditText?
            if (etPhone == null) return@lookup

            id = R.id.headerComponentView
            val headerComponentView: HeaderComponentView? =
                findViewByIdRecursive(R.id.headerComponentView, view) as HeaderComponentView?
            if (headerComponentView == null) return@lookup

            id = R.id.llPhone
            val llPhone: LcwLinearLayout? = findViewByIdRecursive(R.id.llPhone, view) as LcwLinearLayout?
            if (llPhone == null) return@lookup

            // checked for presence only, the binding does not keep it
            id = R.id.nsvContent
            val nsvContent: LcwNestedScrollView? =
                findViewByIdRecursive(R.id.nsvContent, view) as LcwNestedScrollView?
            if (nsvContent == null) return@lookup

            id = R.id.slideDown
            val slideDown: LcwSlideDownMessageView? =
                findViewByIdRecursive(R.id.slideDown, view) as LcwSlideDownMessageView?
            if (slideDown == null) return@lookup

            id = R.id.tvCurrentPassword
            val tvCurrentPassword: LcwTextView? = findViewByIdRecursive(R.id.tvCurrentPassword, view) as LcwTextView?
            if (tvCurrentPassword == null) return@lookup

            id = R.id.tvCurrentPasswordError
            val tvCurrentPasswordError: LcwTextView? =
                findViewByIdRecursive(R.id.tvCurrentPasswordError, view) as LcwTextView?
            if (tvCurrentPasswordError == null) return@lookup

            id = R.id.tvNewPassword
            val tvNewPassword: LcwTextView? = findViewByIdRecursive(R.id.tvNewPassword, view) as LcwTextView?
            if (tvNewPassword == null) return@lookup

            id = R.id.tvNewPasswordAgain
            val tvNewPasswordAgain: LcwTextView? =
                findViewByIdRecursive(R.id.tvNewPasswordAgain, view) as LcwTextView?
            if (tvNewPasswordAgain == null) return@lookup

            id = R.id.tvNewPasswordAgainError
            val tvNewPasswordAgainError: LcwTextView? =
                findViewByIdRecursive(R.id.tvNewPasswordAgainError, view) as LcwTextView?
            if (tvNewPasswordAgainError == null) return@lookup

            id = R.id.tvNewPasswordError
            val tvNewPasswordError: LcwTextView? =
                findViewByIdRecursive(R.id.tvNewPasswordError, view) as LcwTextView?
            if (tvNewPasswordError == null) return@lookup

            id = R.id.tvValidPhoneInfo
            val tvValidPhoneInfo: LcwTextView? =
                findViewByIdRecursive(R.id.tvValidPhoneInfo, view) as LcwTextView?
            if (tvValidPhoneInfo == null) return@lookup

            // The root must be an LcwConstraintLayout or this cast throws ClassCastException, and
            // the arguments go in the order the binding constructor declares; nsvContent is left
            // out.
            return FragmentChangePasswordBinding(
                view as LcwConstraintLayout,
                btnSendPassword,
                edtCurrentPasswordLayout,
                edtNewPasswordAgainLayout,
                edtNewPasswordLayout,
                etCurrentPassword,
                etNewPassword,
                etNewPasswordAgain,
                etPhone,
                headerComponentView,
                llPhone,
                slideDown,
                tvCurrentPassword,
                tvCurrentPasswordError,
                tvNewPassword,
                tvNewPasswordAgain,
                tvNewPasswordAgainError,
                tvNewPasswordError,
                tvValidPhoneInfo
            )
        }

        // This line is reached only after some lookup returned null, so id holds that view's ID;
        // getResourceName turns it into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * One shared instance is enough because invoke reads and writes only its own local
         * variables.
         */
        val BINDER = ChangePasswordBindingFactory()
    }
}
