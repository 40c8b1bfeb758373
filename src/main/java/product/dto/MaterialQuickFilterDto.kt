package product.dto

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys decode without error.
 */
@Serializable
data class MaterialQuickFilterDto(
    val isActiveMaterialQuickFilter: Boolean? = null,
    val propertyId: Long? = null,
    val propertyValueId: Long? = null,
) {
    /** The active flag under the name FilterUiMapper reads it by. */
    val isActive: Boolean? get() = isActiveMaterialQuickFilter

    companion object;

}
