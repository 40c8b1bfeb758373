package validation.model

/**
 * Pairs a message with a registeredValidationEnum value of type BasketArgs.
 */
data class RegisteredCustomer(
    val message: String,
    val registeredValidationEnum: BasketArgs
)
