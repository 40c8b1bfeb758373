package app.validation3

/** Why a form field was rejected; each has its own message (app.validation2.ErrorMessageProvider). */
enum class ValidationErrorType {
    EMAIL_EMPTY,
    EMAIL_INVALID,
    PHONE_EMPTY,
    MSG_EMPTY,
    PHONE_INVALID,
    CHK_EMPTY,
    CHK_INVALID,
    NAME_EMPTY,
    NAME_INVALID,
    SENDER_EMPTY,
    REGEX_INVALID,
    PASSWORD_EMPTY,
    PASSWORD_INVALID,
    LENGTH_RULE,
    CHAR_RULE,
    DECIMAL_RULE,
    ORDER_EMPTY,
    ORDER_INVALID,
    NATIONAL_ID_INVALID,
}
