/*
 * Form event carrying an optional product and an optional list of body-size responses.
 */
package app.findbody.form

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class NavigateResultForExploreGarment(
    val productModel: ProductDetailUiModel?,
    val bodySizeFound:ArrayList<BodySizeFoundResponse>?
) : FormEvent
