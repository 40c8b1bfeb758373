/*
 * Holds a supplier's id and two names; every field defaults to null.
 */
package recommendations

import kotlinx.serialization.Serializable

@Serializable
data class Supplier(
    val supplierId: Long? = null,
    val supplierPartyName: String? = null,
    val supplierStoreName: String? = null,
) {

    companion object
}
