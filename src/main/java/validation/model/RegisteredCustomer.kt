package validation.model

/**
 * Pairs a message with a registeredValidationEnum value of type RegisteredValidationEnum.
 */
data class RegisteredCustomer(
    val message: String,
    val registeredValidationEnum: RegisteredValidationEnum
)
