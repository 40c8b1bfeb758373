/*
 * Runs pelriRoCall for the given kind on the IO dispatcher and converts its payload into a UI
 * model chosen by that kind. Success and retry results keep their wrapping and retry object, while
 * both failure types pass through unchanged.
 */
package app.stylist

import app.facet.FacetMapper
import app.similar.SimilarProductListBottomSheetFactory
import app.support.AppUtils
import shop.tolook.VelneRioSource
import pelriro.model.PelriRoProfileCommonResponse
import pelriro.model.OutfitsDto
import pelriro.model.ProductsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResults

class StylistResultMapper constructor(
    private val kind: Int,
    private val scope: VelneRioSource,
    private val shopperHash: String
) {

    suspend fun map(): ApiResults.ApiResult<*> {
        val result = withContext(Dispatchers.IO) {
            // The same source is passed as both the second and third argument.
            pelriRoCall(kind, scope, scope, shopperHash)
        }
        return when (result) {
            is ApiResults.Success -> {
                ApiResults.Success(toModel(result.data))
            }
            is ApiResults.RetryResult -> {
                // Only the data is converted, and the retry object is carried over as it came.
                ApiResults.RetryResult(toModel(result.data), result.retry)
            }
            is ApiResults.ApiFailure, is ApiResults.Failure -> result
        }
    }

    // Kinds 0 and 1 carry a profile, 2 carries outfits, any other kind carries products.
    private fun toModel(payload: Any): Any {
        if (kind == 0 || kind == 1) {
            // Each cast below throws if the payload type does not match the kind.
            return AppUtils.toProfileUiModel(payload as PelriRoProfileCommonResponse)
        }
        if (kind == 2) {
            return SimilarProductListBottomSheetFactory.toRelevantOutfitsUiModel(payload as OutfitsDto)
        }
        // For example, kind 3 or -1 reaches this line and must carry a ProductsDto.
        return FacetMapper.toRelevantProductsUiModel(payload as ProductsDto)
    }
}
