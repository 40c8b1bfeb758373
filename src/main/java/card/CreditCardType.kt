package card

/**
 * The brand of a card; a saved card's travels by constant name. [matcher] accepts a card number
 * (digits only, possibly still being typed) that starts like the brand's numbers.
 */
enum class CreditCardType(val matcher: Regex) {
    None(Regex("^$")),
    VISA(Regex("^4\\d*$")),
    MASTERCARD(Regex("^(5[1-5]|2[2-7])\\d*$")),
    AMERICAN_EXPRESS(Regex("^3[47]\\d*$")),
    MEEZA(Regex("^50(78|94)\\d*$")),
    JCB(Regex("^35\\d*$")),
    MAESTRO(Regex("^(5018|5020|5038|5893|6304|6759|676[1-3])\\d*$")),
    OMAN_NET(Regex("^(601|621)\\d*$"));
}
