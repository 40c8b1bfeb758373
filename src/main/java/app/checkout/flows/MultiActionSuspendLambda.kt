package app.checkout.flows

import api.ApiFailure
import app.pelriro.PelriRoViewModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import kotlinx.coroutines.flow.update
import app.facet.FacetMapper
import pelriro.model.ProductsDto

/**
 * The stylist screen's merged success step (kind 17, completion unused): the products found for
 * the profile go into the screen's state, and the processing mark that the load set ends.
 */
class MultiActionSuspendLambda(
    private val viewModel: PelriRoViewModel,
    @Suppress("UNUSED_PARAMETER") profile: ProfileUiModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        // The answer's products as the page keeps them (FacetMapper, as the stylist's calls map them).
        val relevantProducts = FacetMapper.toRelevantProductsUiModel(result as ProductsDto)
        viewModel.uiState.update {
            it.copy(relevantProducts = relevantProducts, isProductListEmpty = relevantProducts.data.products.isEmpty())
        }
        viewModel.updateResult(ApiFailure(false))
    }
}
