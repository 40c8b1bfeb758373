package app.facet

import com.lcw.feature.precheckout.domain.model.pelriRo.PictureUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsResultUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantProductsUiModel
import pelriro.model.Product
import pelriro.model.ProductsDto

/** The stylist's relevant products of a profile as its page shows them; missing values are 0 or empty. */
object FacetMapper {

    fun toRelevantProductsUiModel(dto: ProductsDto): RelevantProductsUiModel {
        val results = dto.result
        return RelevantProductsUiModel(
            RelevantProductsResultUiModel(
                outfits = results?.outfits.orEmpty().map {
                    RelevantOutfitUiModel(it.productId ?: 0L, it.retailerSKU?.toString().orEmpty(), "", PictureUiModel(it.relativeImageURL.orEmpty()))
                },
                banners = results?.banners.orEmpty(),
                products = results?.products.orEmpty().map { it.toUiModel() },
                productsBanner = results?.productsBanner.orEmpty(),
            )
        )
    }

    private fun Product.toUiModel() =
        RelevantProductUiModel(productCategoryId ?: 0L, retailerSKU ?: 0, productId ?: 0L, questionTypeId ?: 0L, relativeImageURL.orEmpty())
}
