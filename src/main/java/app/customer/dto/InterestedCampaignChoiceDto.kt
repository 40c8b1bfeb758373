/*
 * One campaign choice for a customer: a key, its value and whether it is selected.
 */
package app.customer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InterestedCampaignChoiceDto(
    val value: String?,
    val key: String?,
    @SerialName("selected")
    val isSelected: Boolean?
)
