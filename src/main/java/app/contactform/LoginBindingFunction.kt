/*
 * Turns the inflated login layout's root view into a FragmentLoginBinding by looking up each
 * required child view by id, checking that it is present and casting it to its widget type. The
 * lookups run in a fixed order, each nested inside the success of the one before, so the first
 * missing view stops the chain. A shared id variable always holds the id of the latest lookup,
 * which lets the single throw at the end name the view that was not found. The layoutPelsaBex view
 * is turned into its own nested binding through ComponentBinding.bind before the remaining lookups
 * run.
 */
package app.contactform

import android.view.View
import app.binding.ComponentBinding
import app.text.spans.SpanUtils
import com.lcw.feature.checkout.presentation.databinding.FragmentLoginBinding
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPasswordEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRadioGroup
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implementing (View) -> FragmentLoginBinding lets an instance be passed wherever a
 * view-to-binding function is expected, as LoginFragment does with viewBinding.
 */
class LoginBindingFunction : (View) -> FragmentLoginBinding {
    companion object {
        /**
         * BINDING is the one shared instance; invoke uses no instance fields, so sharing it across
         * fragments and calls carries no state between them.
         */
        val BINDING = LoginBindingFunction()
    }

    /**
     * p0 must be the layout root and must itself be an LcwLinearLayout, because it is cast to that
     * type when the binding is built; any other root type makes that cast throw
     * ClassCastException, and only after every child lookup has passed.
     */
    override fun invoke(p0: View): FragmentLoginBinding {
        // The helper is used here only through findViewByIdRecursive, and a null result from it is
        // treated as a missing view.
        val viewHolder = SpanUtils
        // id is reassigned before every lookup and never after a failed one, so when control falls
        // out of the nesting it still holds the failed id; for example, if etEmail is absent,
        // btnLogin has been found, id was then set to etEmail, and the exception names etEmail.
        var id = R.id.btnContinueAsGuest
        // The cast is to a nullable type, so a null result passes through it and is caught by the
        // null check, while a view of the wrong type throws ClassCastException here instead of the
        // NullPointerException at the end.
        val guestButton = viewHolder.findViewByIdRecursive(id, p0) as LcwButtonSecondary?
        if (guestButton != null) {
            id = R.id.btnFacebookLogin
            val facebookLoginButton = viewHolder.findViewByIdRecursive(id, p0) as LcwLinearLayout?
            if (facebookLoginButton != null) {
                id = R.id.btnLogin
                val loginButton = viewHolder.findViewByIdRecursive(id, p0) as LcwButtonPrimary?
                if (loginButton != null) {
                    id = R.id.etEmail
                    val emailEditText = viewHolder.findViewByIdRecursive(id, p0) as LcwEmailEditText?
                    if (emailEditText != null) {
                        id = R.id.etPassword
                        val passwordEditText = viewHolder.findViewByIdRecursive(id, p0) as LcwPasswordEditText?
                        if (passwordEditText != null) {
                            id = R.id.etPhone
                            val phoneEditText = viewHolder.findViewByIdRecursive(id, p0) as LcwPhoneEditText?
                            if (phoneEditText != null) {
                                id = R.id.ivFacebookIcon
                                val facebookIcon = viewHolder.findViewByIdRecursive(id, p0) as LcwImageView?
                                if (facebookIcon != null) {
                                    id = R.id.layoutPelsaBex
                                    // This lookup has no cast, so layoutPelsaBex may be any view
                                    // type; ComponentBinding.bind builds the nested binding from
                                    // it.
                                    val pelsaBexView = viewHolder.findViewByIdRecursive(id, p0)
                                    if (pelsaBexView != null) {
                                        // The nested binding is built as soon as its root is
                                        // found, before the radio group lookups; if a later lookup
                                        // fails, this binding is dropped along with the rest.
                                        val pelsaBexBinding = ComponentBinding.bind(pelsaBexView)
                                        id = R.id.loginRadioGroup
                                        val loginRadioGroup = viewHolder.findViewByIdRecursive(id, p0) as LcwRadioGroup?
                                        if (loginRadioGroup != null) {
                                            id = R.id.loginWithEmailRadioButton
                                            val emailRadioButton =
                                                viewHolder.findViewByIdRecursive(id, p0) as
                                                        LcwRadioButton?
                                            if (emailRadioButton != null) {
                                                id = R.id.loginWithPhoneRadioButton
                                                val phoneRadioButton =
                                                    viewHolder.findViewByIdRecursive(id, p0) as
                                                            LcwRadioButton?
                                                if (phoneRadioButton != null) {
                                                    id =
                                                        R.id.tvDontHaveAccount
                                                    val dontHaveAccountText =
                                                        viewHolder.findViewByIdRecursive(id, p0) as LcwTextView?
                                                    if (dontHaveAccountText != null) {
                                                        id = R.id.tvFacebookLogin
                                                        val facebookLoginText = viewHolder.findViewByIdRecursive(id, p0) as
                                                                LcwTextView?
                                                        if (facebookLoginText != null) {
                                                            id =
                                                                R.id.tvForgotPassword
                                                            val forgotPasswordText = viewHolder.findViewByIdRecursive(id, p0) as
                                                                    LcwTextView?
                                                            if (forgotPasswordText != null) {
                                                                id = R.id.tvOr
                                                                val orText = viewHolder.findViewByIdRecursive(id, p0) as
                                                                        LcwTextView?
                                                                if (orText != null) {
                                                                    id = R.id.tvRegister
                                                                    val registerText = viewHolder.findViewByIdRecursive(
                                                                        id,
                                                                        p0,
                                                                    ) as LcwTextView?
                                                                    if (registerText != null) {
                                                                        id = R.id.tvTitle
                                                                        val titleText = viewHolder.findViewByIdRecursive(
                                                                            id,
                                                                            p0,
                                                                        ) as LcwTextView?
                                                                        if (titleText != null) {
                                                                            // The arguments are positional, so their order must
                                                                            // match the FragmentLoginBinding constructor: the
                                                                            // root first, then the views in lookup order, with
                                                                            // the nested binding in place of layoutPelsaBex.
                                                                            // This return is the only exit from invoke apart
                                                                            // from the throw.
                                                                            return FragmentLoginBinding(
                                                                                p0 as LcwLinearLayout,
                                                                                guestButton,
                                                                                facebookLoginButton,
                                                                                loginButton,
                                                                                emailEditText,
                                                                                passwordEditText,
                                                                                phoneEditText,
                                                                                pelsaBexBinding,
                                                                                loginRadioGroup,
                                                                                emailRadioButton,
                                                                                phoneRadioButton,
                                                                                dontHaveAccountText,
                                                                                facebookLoginText,
                                                                                forgotPasswordText,
                                                                                orText,
                                                                                registerText,
                                                                                titleText,
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name, so the message identifies the missing view by name instead of by
        // number.
        throw NullPointerException("Missing required view with ID: ".plus(p0.resources.getResourceName(id)))
    }
}
