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
    PASSWORD_TOO_SHORT,
    PASSWORD_MISSING_LETTER,
    PASSWORD_MISSING_NUMBER,
    ORDER_EMPTY,
    ORDER_INVALID,
    NATIONAL_ID_INVALID,
    FREE_TEXT_INVALID,
}
