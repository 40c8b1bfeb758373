/*
 * Serializable wrapper for an optional Template; a missing field decodes as null.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.Banner")
data class Banner(
   val template: Template? = null
)
