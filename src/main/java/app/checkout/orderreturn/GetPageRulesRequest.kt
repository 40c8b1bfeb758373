/*
 * Serializable request with one optional rulePageType, which is null if unset.
 */
package app.checkout.orderreturn

import kotlinx.serialization.Serializable

@Serializable
data class GetPageRulesRequest(
    val rulePageType: Long? = null
)
