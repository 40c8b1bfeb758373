/*
 * Navigation result that carries the relevant products together with the profile they belong to.
 */
package app.pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsUiModel

data class NavigateToProductList(
    val products: RelevantProductsUiModel,
    val profile: ProfileUiModel
) : AddressSelectionResult
