package app.payment

/**
 * Every field except productName and cardIssuerIcaNumber must be present and non-null.
 */
data class CardUIModel(
    val cardAlias: String,
    val cardState: String,
    val maskedCardNumber: String,
    val uniqueCardNumber: String,
    val cardType: String,
    val productName: String?,
    val cardBin: String,
    val cardIssuerIcaNumber: String?,
    val cardValidationType: String,
    val isDefaultCard: Boolean,
    val expireSoon: Boolean,
    val isExpired: Boolean,
    val isMasterPassMember: Boolean
) {
    /** The card's identity as the saved cards list compares its rows (DiffCallbackDispatcher kind 17): its unique number. */
    val id: String get() = uniqueCardNumber

    /** The keys the saved cards adapter compares rows by: the card's identity (its unique number) and the number it shows. */
    val table: String get() = uniqueCardNumber
    val number: String get() = maskedCardNumber

    /** The number the MasterPass card form submits for a picked card (PaymentSuspendLambda kind 2). */
    val cardNumber: String get() = maskedCardNumber

    /** The card's record reference in MasterPass, as the card row's list compares its rows: its unique number. */
    val inforecordReference: String get() = uniqueCardNumber
}
