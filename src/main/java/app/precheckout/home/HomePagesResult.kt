/*
 * Wraps a decoded list of home pages; the list and each entry may be null.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.HomePagesResult")
data class HomePagesResult(
        val homePages: ArrayList<HomePage?>? = null,
)
