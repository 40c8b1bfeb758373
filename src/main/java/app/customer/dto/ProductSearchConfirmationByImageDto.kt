/*
 * Holds one optional confirmation flag; ProductSearchConfirmationByImageDtoSerializer defines its
 * wire form.
 */
package app.customer.dto

import kotlinx.serialization.Serializable

@Serializable(with = ProductSearchConfirmationByImageDtoSerializer::class)
data class ProductSearchConfirmationByImageDto(
    val isConfirmation: Boolean? = null
)
