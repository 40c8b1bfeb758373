/*
 * Exposes the generated binding's bind call as a plain function from view to binding.
 */
package app.register

import android.view.View
import app.view.binding.RegisterBinding as FragmentRegisterBinding

// Binds the register screen's views.
object RegisterBinder : (View) -> FragmentRegisterBinding {

    override fun invoke(view: View): FragmentRegisterBinding = FragmentRegisterBinding.bind(view)
}
