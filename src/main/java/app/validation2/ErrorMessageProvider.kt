package app.validation2

import app.locale.LocalizedStrings
import app.validation3.ValidationError
import com.belrator.android.R

class ErrorMessageProvider(
    private val stringResources: LocalizedStrings
) {
    /**
     * Each call looks the text up through stringResources, so the message comes from its localized
     * strings and not from cached text.
     */
    fun messageFor(key: ValidationError): String {
        // This when is exhaustive with no else branch. A new ValidationError constant fails to
        // compile until it is mapped here.
        return when (key) {
            ValidationError.EMAIL_EMPTY -> stringResources.getString(R.string.pleaseEnterEmail)
            ValidationError.EMAIL_INVALID -> stringResources.getString(R.string.enterValidEmail)
            ValidationError.PHONE_EMPTY ->  stringResources.getString(R.string.pleaseEnterYourPhoneNumber)

            ValidationError.MSG_EMPTY -> stringResources.getString(R.string.pleaseEnterYourMessage)
            ValidationError.PHONE_INVALID -> stringResources.getString(R.string.pleaseEnterValidPhoneNumber)
            ValidationError.CHK_EMPTY -> stringResources.getString(R.string.typeNameSurname)
            ValidationError.CHK_INVALID -> stringResources.getString(R.string.pleaseEnterValidNameSurname)
            ValidationError.NAME_EMPTY -> stringResources.getString(R.string.pleaseEnterYourSurname)
            ValidationError.NAME_INVALID -> stringResources.getString(R.string.pleaseEnterValidSurname)
            ValidationError.SENDER_EMPTY -> stringResources.getString(R.string.typeSenderNameSurname)
            ValidationError.REGEX_INVALID -> stringResources.getString(R.string.nameSurnameRegexMessage)
            ValidationError.PASSWORD_EMPTY -> stringResources.getString(R.string.pleaseEnterPassword)
            ValidationError.PASSWORD_INVALID -> stringResources.getString(R.string.enterValidPassword)
            // LENGTH_RULE, CHAR_RULE and DECIMAL_RULE are password rules and have their own
            // messages, apart from PASSWORD_INVALID.
            ValidationError.LENGTH_RULE -> stringResources.getString(R.string.passwordMaxLengthRule)
            ValidationError.CHAR_RULE -> stringResources.getString(R.string.passwordCharacterRule)
            ValidationError.DECIMAL_RULE -> stringResources.getString(R.string.passwordDecimalRule)
            ValidationError.ORDER_EMPTY -> stringResources.getString(R.string.enterOrderNumber)
            ValidationError.ORDER_INVALID -> stringResources.getString(R.string.orderNumberError)
            ValidationError.NATIONAL_ID_INVALID -> stringResources.getString(R.string.typeValidIdNumber)
        }
    }
}
