/*
 * Holds the address rules of a page-rules reply; the list decodes to null when absent.
 */
package app.checkout.orderreturn

import checkout.address.AddressRuleDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.GetPageRulesResult")
data class GetPageRulesResult(
    val addressRules: List<AddressRuleDto>? = null
)
