/*
 * Wraps the generated binding's bind call as a function object so it can be passed to the
 * fragment's viewBinding delegate.
 */
package app.auth

import android.view.View
import app.view.binding.FragmentForgotPasswordBinding

object ForgotPasswordBindingFactory : (View) -> FragmentForgotPasswordBinding {
    override fun invoke(view: View): FragmentForgotPasswordBinding = FragmentForgotPasswordBinding.bind(view)
}
