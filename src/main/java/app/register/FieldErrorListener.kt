/*
 * Turns a two-argument field callback into register-form effects, ignoring the source and reading
 * the second argument as an on/off flag.
 */
package app.register

import ui.util.fadeIn
import ui.util.fadeOut
import app.auth3.LogRegisterError

// Field callbacks of the register form: [id] 0 reacts to password focus, otherwise to phone validation.
class FieldErrorListener(
    private val id: Int,
    private val owner: RegisterFragment,
) : (Any, Any?) -> Unit {

    override fun invoke(source: Any, value: Any?) {
        // The value must be a non-null Boolean, or this cast throws.
        val active = value as Boolean
        if (id == 0) {
            if (active) {
                this.owner.binding.llPasswordCheck.fadeIn(100L)
            } else {
                this.owner.binding.llPasswordCheck.fadeOut(100L)
                // When the flag is false, the password's current error is logged, with a null
                // error sent as the text "null".
                this.owner.viewModel.handleAction(
                    LogRegisterError(java.lang.String.valueOf(this.owner.binding.etPassword.error))
                )
            }
        } else if (!active) {
            this.owner.viewModel.handleAction(LogRegisterError(this.owner.binding.etPhone.getErrorValue()))
        }
    }
}
