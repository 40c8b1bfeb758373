package app.payment

/** What identifies the user's MasterPass account: the phone number or the shop's user id. */
enum class IdentifierType { MSISDN, USER_ID }
