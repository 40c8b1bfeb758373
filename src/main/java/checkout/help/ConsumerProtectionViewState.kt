/*
 * Holds the screen header title and the web page title.
 */
package checkout.help

data class ConsumerProtectionViewState(
    val consumerProtectionTitle: String,
    val anpcTitle: String
)
