/*
 * Bundles the validators a form needs into one value; as a data class, its equality and copies
 * cover the seven constructor validators, not the three alias getters.
 */
package validation

import app.validation.PasswordRuleChecker
import app.validation.PasswordValidator
import app.validation.TextFieldValidator

import validators.PhoneValidator

data class Validations(
    val emailValidator: TextFieldValidator,
    val phoneValidator: PhoneValidator,
    val nameValidator: TextFieldValidator,
    val surnameValidator: TextFieldValidator,
    val passwordValidator: PasswordRuleChecker,
    val defaultPasswordValidator: PasswordValidator,
    val freeTextValidator: TextFieldValidator,
) {
    /** The validators under the names the contact form's collector reads them by. */
    val firstNameValidator get() = nameValidator
    /**
     * Returns the same instance as surnameValidator on every read, so both names validate alike.
     */
    val lastNameValidator get() = surnameValidator
    val messageValidator get() = freeTextValidator
}
