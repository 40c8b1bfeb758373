package app.register

import app.util.fadeIn
import app.util.fadeOut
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
                fadeIn(this.owner.binding.llPasswordCheck, 100L)
            } else {
                // Losing focus hides the password checks and logs the current error;
                // String.valueOf turns a null error into "null".
                fadeOut(this.owner.binding.llPasswordCheck, 100L)
                this.owner.viewModel.handleAction(
                    LogRegisterError(java.lang.String.valueOf(this.owner.binding.etPassword.getError()))
                )
            }
        } else if (!active) {
            // Only a failed phone validation is logged.
            this.owner.viewModel.handleAction(LogRegisterError(this.owner.binding.etPhone.getErrorValue()))
        }
    }
}
