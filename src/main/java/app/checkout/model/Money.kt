package app.checkout.model

/** An amount with its text as shown, such as the card points a card may spend. */
data class Money(
    val amount: Double = 0.0,
    val formatted: String = "",
)
