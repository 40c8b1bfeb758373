package methods

/**
 * The payment methods the SDK offers: those its home screen opens a screen for (by name, as
 * app/ui/binding/HomeFragmentBinding2.kt's onClick matches them). An intention's other methods are
 * left out of its list.
 */
object SupportedMethods {
    @JvmField
    val TYPES: Set<String> = setOf(
        "card", "card-installment", "jazzcash", "easypaisadirect", "souhoolav3", "sympl", "e-wallet", "wallet",
        "postpay", "valu", "tamara", "tabby", "nift", "oblevia", "premium6",
    )
}
