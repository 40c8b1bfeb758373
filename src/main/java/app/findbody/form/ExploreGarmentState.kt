/*
 * Immutable state of the garment form: product and image, per-field validity, button and
 * clarification toggles, and six label texts that have no defaults.
 */
package app.findbody.form

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class ExploreGarmentState(
    val productModel: ProductDetailUiModel? = null,
    val productImage: String? = null,
    val isEtHeightValid: Boolean = false,
    val isEtWeightValid: Boolean = false,
    val btnClickable: Boolean = false,
    val clarificationVisibility: Boolean = false,
    val bodySizeTitle: String?,
    val bodySizeContent: String?,
    val tvHeight: String?,
    val tvWeight: String?,
    val tvCm: String?,
    val tvKg: String?,
)
