package card

/** The brand of a saved card; it travels by constant name. */
enum class CreditCardType
