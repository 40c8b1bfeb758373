/*
 * Three optional Long ids; @Serializable with no custom serializer, so absent keys decode to null.
 */
package beltatia

import kotlinx.serialization.Serializable

@Serializable
data class ProductGroupGenderId(
    val genderId: Long? = null,
    val productGroupGenderId: Long? = null,
    val productGroupId: Long? = null
)
