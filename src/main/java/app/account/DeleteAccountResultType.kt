package app.account

/** Which balances a deleted account still held, as the server's result code tells it. */
enum class DeleteAccountResultType {
    NONE,
    LCW_MONEY,
    REFUND_MONEY,
    GIFT_CARD,
    CORPORATE_CARD,
    LCW_MONEY_WITH_REFUND_MONEY,
    LCW_MONEY_WITH_GIFT_CARD,
    REFUND_MONEY_WITH_GIFT_CARD,
    REFUND_MONEY_WITH_CORPORATE_CARD,
    LCW_MONEY_WITH_CORPORATE_CARD,
    GIFT_CARD_WITH_CORPORATE_CARD,
    MORE_THAN_TWO_BALANCES,
}
