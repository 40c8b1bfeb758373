package validation

import app.validation.PasswordRuleChecker
import app.validation.PasswordValidator
import app.validation.TextFieldValidator

import app.editor.MultiRoleHolder

import phone.PhoneValidator

/**
 * Groups one validator per form field so they can be passed around as a single value.
 */
data class Validations(
    val emailValidator: TextFieldValidator,
    val phoneValidator: PhoneValidator,
    val nameValidator: TextFieldValidator,
    val surnameValidator: TextFieldValidator,
    val passwordValidator: PasswordRuleChecker,
    val defaultPasswordValidator: PasswordValidator,
    val freeTextValidator: MultiRoleHolder,
)
