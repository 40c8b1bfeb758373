/*
 * Serializable query with a required superAppId and an optional viewKey that may be omitted.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.HomePageQuery")
data class HomePageQuery(
    val superAppId: Long,
    val viewKey: String = ""
)
