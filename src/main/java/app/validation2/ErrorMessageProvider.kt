/*
 * Turns each validation error type into its localized message by looking up one string resource
 * per type through the injected string source; the lookup runs on every call, so nothing is cached
 * here.
 */
package app.validation2

import app.locale.LocalizedStrings
import app.validation3.ValidationErrorType
import com.belrator.android.R

class ErrorMessageProvider(
    private val stringResources: LocalizedStrings
) {
    fun messageFor(key: ValidationErrorType): String {
        // This when is exhaustive with no else branch. A new ValidationErrorType constant fails to
        // compile until it is mapped here.
        return when (key) {
            // Most fields come as an _EMPTY and _INVALID pair, each mapped to its own resource, so
            // empty and invalid input show different text.
            ValidationErrorType.EMAIL_EMPTY -> stringResources.getString(R.string.pleaseEnterEmail)
            ValidationErrorType.EMAIL_INVALID -> stringResources.getString(R.string.enterValidEmail)
            ValidationErrorType.PHONE_EMPTY ->  stringResources.getString(R.string.pleaseEnterYourPhoneNumber)

            // MSG_EMPTY has no invalid counterpart; only an empty message yields text here.
            ValidationErrorType.MSG_EMPTY -> stringResources.getString(R.string.pleaseEnterYourMessage)
            ValidationErrorType.PHONE_INVALID -> stringResources.getString(R.string.pleaseEnterValidPhoneNumber)
            // CHK_EMPTY and CHK_INVALID use the name-and-surname messages.
            ValidationErrorType.CHK_EMPTY -> stringResources.getString(R.string.typeNameSurname)
            ValidationErrorType.CHK_INVALID -> stringResources.getString(R.string.pleaseEnterValidNameSurname)
            ValidationErrorType.NAME_EMPTY -> stringResources.getString(R.string.pleaseEnterYourSurname)
            ValidationErrorType.NAME_INVALID -> stringResources.getString(R.string.pleaseEnterValidSurname)
            // SENDER_EMPTY has no matching invalid case here; REGEX_INVALID stands alone too and
            // uses the name-surname pattern message.
            ValidationErrorType.SENDER_EMPTY -> stringResources.getString(R.string.typeSenderNameSurname)
            ValidationErrorType.REGEX_INVALID -> stringResources.getString(R.string.nameSurnameRegexMessage)
            ValidationErrorType.PASSWORD_EMPTY -> stringResources.getString(R.string.pleaseEnterPassword)
            ValidationErrorType.PASSWORD_INVALID -> stringResources.getString(R.string.enterValidPassword)
            // PASSWORD_TOO_SHORT, PASSWORD_MISSING_LETTER and PASSWORD_MISSING_NUMBER are password
            // rules and have their own messages, apart from PASSWORD_INVALID.
            ValidationErrorType.PASSWORD_TOO_SHORT -> stringResources.getString(R.string.passwordMaxLengthRule)
            ValidationErrorType.PASSWORD_MISSING_LETTER -> stringResources.getString(R.string.passwordCharacterRule)
            ValidationErrorType.PASSWORD_MISSING_NUMBER -> stringResources.getString(R.string.passwordDecimalRule)
            // ORDER_EMPTY and ORDER_INVALID form the order-number pair.
            ValidationErrorType.ORDER_EMPTY -> stringResources.getString(R.string.enterOrderNumber)
            ValidationErrorType.ORDER_INVALID -> stringResources.getString(R.string.orderNumberError)
            // NATIONAL_ID_INVALID and FREE_TEXT_INVALID have no _EMPTY counterpart in this
            // mapping.
            ValidationErrorType.NATIONAL_ID_INVALID -> stringResources.getString(R.string.typeValidIdNumber)
            ValidationErrorType.FREE_TEXT_INVALID -> stringResources.getString(R.string.freeTextInvalid)
        }
    }
}
