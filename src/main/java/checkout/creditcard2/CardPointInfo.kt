/*
 * Serializable card-point details. Every field is nullable and defaults to null, so a key missing
 * from the input leaves that field null.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable
data class CardPointInfo(
    val balance: Double? = null,
    val balanceStr: String? = null,
    val hasCardPoint: Boolean? = null,
    val infoMessages: List<String?>? = null,
    val cardProgramName: String? = null,
    val isRestrictedPartialPointUsage: Boolean? = null,
    val restrictedPartialPointUsageMessage: String? = null,
    val isInstallmentRestricted: Boolean? = null,
    val isCardPointCheckBoxActive: Boolean? = null,
) {
    companion object
}
