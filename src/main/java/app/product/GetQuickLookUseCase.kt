package app.product

import api.ApiResult
import api.SuccessResult
import app.checkout.coroutines.ProductDetailRepository
import app.mapper.SimilarProductsMapper
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import javax.inject.Inject

/**
 * The quick look of a product box: model [modelId] in colour [optionId] from its product detail,
 * under the box's [title]. Answers SuccessResult with the QuickLookUiModel, or the detail's failure.
 * With [similarProductsMapper], a colour with no stock left that has similar products carries them
 * (the quick look's similar-products button).
 */
class GetQuickLookUseCase @Inject constructor(
    private val productDetailRepository: ProductDetailRepository,
    private val similarProductsMapper: SimilarProductsMapper? = null,
) {
    suspend operator fun invoke(modelId: Long, optionId: Long, title: String): ApiResult {
        val result = productDetailRepository.getProductDetail(modelId, optionId, false)
        if (result !is SuccessResult) return result
        var quickLook = (result.args as ModelOptionResponseUiModel).toQuickLook(optionId)
        if (similarProductsMapper != null && quickLook.isExhausted && quickLook.hasSimilarProducts) {
            val similar = productDetailRepository.getSimilarProducts(optionId)
            if (similar is SuccessResult) quickLook = quickLook.copy(isSimilarEnabled = true, similarProduct = similarProductsMapper.map(similar.args))
        }
        return SuccessResult(if (title.isEmpty()) quickLook else quickLook.copy(title = title))
    }

    /** The quick look of [product]'s box, under its name (the shop-the-look screen's form, PaymentSuspendLambda kind 26). */
    suspend operator fun invoke(modelId: Long, optionId: Long, product: ProductBoxUiModel): ApiResult =
        invoke(modelId, optionId, product.name)
}

/** The quick look of this product detail in colour [optionId] (its selected option's price and analytics). */
fun ModelOptionResponseUiModel.toQuickLook(optionId: Long): QuickLookUiModel {
    val detail = productDetailUiModel
    val option = detail.optionList.firstOrNull { it.isSelected }
    return QuickLookUiModel(
        title = detail.title,
        description = detail.modelDescription,
        brandName = detail.brand,
        rating = 0f,
        color = detail.color,
        imageList = detail.pictureList.map { it.smallImage },
        sizeList = detail.sizeList,
        modelId = detail.modelId,
        optionId = optionId,
        isStockActive = detail.isStockActive,
        isExhausted = option?.isExhausted ?: false,
        hasSimilarProducts = detail.hasSimilarProducts,
        amountInfoUiModel = option?.amountInfoUiModel ?: AmountInfoUiModel(),
        isSizeBasedCampaign = detail.hasSizeBasedCampaign,
        sizeBasedMessage = detail.sizeBasedMessage,
        supplierName = detail.supplier.partyName,
        ratingCount = 0,
        productEventInfoUiModel = option?.productEventInfo ?: ProductEventInfoUiModel(),
        isNotifyStockAvailableEnabled = false,
        isSimilarEnabled = false,
        isSellerEnabled = false,
        similarProduct = SliderProductsUiModel(),
    )
}
