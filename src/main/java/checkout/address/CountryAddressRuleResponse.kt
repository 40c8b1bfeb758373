/*
 * Response model holding an optional list of address rules, defaulting to null.
 */
package checkout.address

import app.network.model.BaseResponse

@kotlinx.serialization.Serializable
data class CountryAddressRuleResponse(val addressRules:List<AddressRuleDto>? = null): BaseResponse() {

}
