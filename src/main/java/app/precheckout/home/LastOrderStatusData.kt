/*
 * Serializable holder of a nullable CustomerOrderStatus list; an absent field decodes to null
 * rather than an empty list.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.LastOrderStatusData")
data class LastOrderStatusData(
    val customerOrderStatuses: List<CustomerOrderStatus>? = null
)
