package app.validation

import app.locale.testStrings
import app.validation2.ErrorMessageProvider
import app.validation3.CustomValidationItem
import app.validation3.ValidationError
import app.validation3.ValidationErrorType.PASSWORD_EMPTY
import app.validation3.ValidationErrorType.PASSWORD_INVALID
import app.validation3.ValidationErrorType.PASSWORD_MISSING_LETTER
import app.validation3.ValidationErrorType.PASSWORD_MISSING_NUMBER
import app.validation3.ValidationErrorType.PASSWORD_TOO_SHORT
import app.validation3.ValidationResult
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.ValidationSuccess

/**
 * The form rules the sign-in, registration, password, contact and address screens rest on, with the
 * messages that ErrorMessageProvider gives them.
 */
@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    private val context = RuntimeEnvironment.getApplication()

    // As the graph builds it: the app's strings in the chosen language, none downloaded yet.
    private val messages = ErrorMessageProvider(
        testStrings(context = context)
    )

    private fun ValidationResult.message() = (this as ValidationError).validateMessage

    @Test
    fun passwordRulesCollectEveryBrokenRuleAndShowOneMessage() {
        val checker = PasswordRuleChecker(messages)

        val blank = checker.collectErrors("")
        assertEquals("Please enter your password.", blank.first)
        assertEquals(
            listOf(PASSWORD_EMPTY, PASSWORD_MISSING_LETTER, PASSWORD_MISSING_NUMBER, PASSWORD_TOO_SHORT, PASSWORD_INVALID),
            blank.second,
        )

        val lettersOnly = checker.collectErrors("abcdef")
        assertEquals("Please enter a valid password.", lettersOnly.first)
        assertEquals(listOf(PASSWORD_MISSING_NUMBER, PASSWORD_INVALID), lettersOnly.second)

        // A non-ASCII letter counts as a letter but does not satisfy the pattern.
        assertEquals(listOf(PASSWORD_INVALID), checker.collectErrors("ç12345").second)

        assertEquals("" to emptyList<Any>(), checker.collectErrors("abc123"))
        assertTrue(checker.isValid("abc123"))
        assertFalse(checker.isValid("ab12"))
    }

    @Test
    fun passwordValidatorChecksEmptinessThenThePatternWhichCanBeReplaced() {
        val validator = PasswordValidator(messages)

        assertEquals("Please enter your password.", validator.validate("").message())
        assertEquals("Please enter a valid password.", validator.validate("abcdef").message())
        assertEquals(ValidationSuccess("abc123"), validator.validate("abc123"))

        validator.checkRegex("^\\d{4}$")
        assertEquals(ValidationSuccess("1234"), validator.validate("1234"))
        assertEquals("Please enter a valid password.", validator.validate("abc123").message())
    }

    @Test
    fun customItemsReportTheFirstFailingItem() {
        val items = listOf(
            CustomValidationItem("never shown") { true },
            CustomValidationItem("first failure") { false },
            CustomValidationItem("second failure") { false },
        )

        assertEquals("first failure", RuleValidator(items, 0).validate("x").message())
        assertEquals(ValidationSuccess("x"), RuleValidator(emptyList<CustomValidationItem>(), 0).validate("x"))
    }

    @Test
    fun addressRulesCheckEmptinessLengthsAndPatternInOrder() {
        fun rule(type: Int = 1, required: Boolean = true) = AddressRuleUiModel(
            type = type, title = "Postcode", entryType = 0, selected = null, isRequired = required,
            requiredError = "required", minLength = 3, minLengthError = "too short",
            maxLength = 6, maxLengthError = "too long", regex = "\\d+", regexError = "digits only",
        )

        assertEquals(ValidationSuccess(""), RuleValidator(rule(required = false), 1).validate(""))
        assertEquals("required", RuleValidator(rule(), 1).validate("").message())
        assertEquals("too short", RuleValidator(rule(), 1).validate("12").message())
        assertEquals("too long", RuleValidator(rule(), 1).validate("1234567").message())
        assertEquals("digits only", RuleValidator(rule(), 1).validate(" 123 ").message())
        assertEquals(ValidationSuccess("1234"), RuleValidator(rule(), 1).validate("1234"))
        // Type 105 matches the trimmed input.
        assertEquals(ValidationSuccess(" 123 "), RuleValidator(rule(type = 105), 1).validate(" 123 "))
        // An empty error text is still an error.
        val noText = rule().copy(requiredError = "")
        assertEquals("", RuleValidator(noText, 1).validate("").message())
    }

    @Test
    fun emailAndFullNameFields() {
        val email = TextFieldValidator(messages, 0)
        assertEquals(ValidationSuccess("ayse.k@example.com"), email.validate("ayse.k@example.com"))
        assertEquals("Please enter a valid e-mail address.", email.validate("ayse@example").message())

        val fullName = TextFieldValidator(messages, 1)
        assertEquals(ValidationSuccess("Ayşe Çelik"), fullName.validate("Ayşe Çelik"))
        assertEquals("Please enter a valid name and surname.", fullName.validate("Ayşe").message())
        assertEquals("Please enter a valid name and surname.", fullName.validate("").message())
    }

    @Test
    fun identityNumberNeedsElevenDigitsNoLeadingZeroAndBothCheckDigits() {
        val identity = TextFieldValidator(messages, 4)
        val invalid = "Please enter a valid identity number."

        assertEquals(ValidationSuccess("12345678950"), identity.validate("12345678950"))
        // 1*7 - 36 is negative: its tenth digit is the remainder taken upwards, 1.
        assertEquals(ValidationSuccess("19090909018"), identity.validate("19090909018"))
        assertEquals(invalid, identity.validate("12345678940").message())
        assertEquals(invalid, identity.validate("12345678951").message())
        assertEquals(invalid, identity.validate("02345678950").message())
        assertEquals(invalid, identity.validate("1234567895").message())
        assertEquals(invalid, identity.validate("").message())
    }

    @Test
    fun nameSurnameAndOrderNumberFields() {
        val name = TextFieldValidator(messages, 2)
        assertEquals("Please enter your surname.", name.validate(" ").message())
        assertEquals("Name and surname may contain letters only.", name.validate("Al").message())
        assertEquals("Name and surname may contain letters only.", name.validate("Ayşe").message())
        assertEquals("Name and surname may contain letters only.", name.validate("Ayyye Kaya").message())
        assertEquals("Name and surname may contain letters only.", name.validate("Ayşe K4ya").message())
        assertEquals(ValidationSuccess("Ayşe Kaya"), name.validate("Ayşe Kaya"))

        val surname = TextFieldValidator(messages, 3)
        assertEquals("Please enter your surname.", surname.validate("").message())
        assertEquals("Please enter a valid surname.", surname.validate("K").message())
        assertEquals(ValidationSuccess("Kaya"), surname.validate("Kaya"))

        val orderNumber = TextFieldValidator(messages, 5)
        assertEquals("Please enter your order number.", orderNumber.validate("").message())
        assertEquals("Please enter a valid order number.", orderNumber.validate("123456789012").message())
        assertEquals(ValidationSuccess("1234567890123"), orderNumber.validate("1234567890123"))
    }
}
