package app.customerupdate

/**
 * What an update of the customer's details did, by the code the server answers with (1 to 6).
 */
enum class CustomerUpdateType {
    PHONE_VALIDATION_STARTED,
    VALIDATE_MAIL_SENT_AND_DETAILS_UPDATED,
    ONLY_DETAILS_UPDATED,
    PHONE_AND_DETAILS_UPDATED_AND_VALIDATE_MAIL_SENT,
    PHONE_AND_DETAILS_UPDATED,
    ERROR
}
