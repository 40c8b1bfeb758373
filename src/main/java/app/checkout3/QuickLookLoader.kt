/*
 * Builds one quick-look model for a product box by fetching product detail and similar products at
 * the same time and merging the results. load starts two async jobs in the caller's scope and
 * waits for both. On a product failure it returns early. Otherwise it combines the detail, the
 * selected option, the first search summary entry, three feature flags and a localized title into
 * a QuickLookUiModel. Both outcomes are returned through k_2 with 0.
 */
package app.checkout3

import androidx.lifecycle.c1_2
import app.collect.StateMachineLambda
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.belrator.android.R
import app.imagesearch.UiUpdateSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import result.Failure
import result.Success
import coroutines.flow.k_2

/**
 * The product box supplies brand name and ids, and the saved state feeds both request lambdas.
 * startMillis reaches only the product request, while endMillis goes to both.
 */
internal class QuickLookLoader(
    private val productBox: ProductBoxUiModel,
    private val savedState: c1_2,
    private val startMillis: Long?,
    private val endMillis: Long?,
) {

    suspend fun load(scope: CoroutineScope): Any {
        val featureFlag = savedState.d
        val strings = savedState.e
        // Both requests run in parallel; a failed similar-products request leaves an empty model.
        val productDeferred = scope.async(block = StateMachineLambda(savedState, startMillis, endMillis, null, 29))
        val similarProductDeferred = scope.async(block = UiUpdateSuspendLambda(savedState, endMillis, null, 21))

        // Both jobs are already running, so awaiting them in this order does not make them run one
        // after the other. An exception thrown inside either block surfaces at its await.
        val productResult = productDeferred.await()
        val similarResult = similarProductDeferred.await()

        // Both results are awaited before this check, so a product failure still waits for the
        // similar-products call and then drops its result.
        if (productResult is Failure) return k_2(productResult, 0)

        // Any result that is not a Failure is assumed to be a Success holding a
        // ModelOptionResponseUiModel. Any other type fails the cast with an exception.
        val product = (productResult as Success<*>).data as ModelOptionResponseUiModel
        val similarProducts =
            if (similarResult is Success<*>) similarResult.data as SimilarProductsResponseUiModel
            else SimilarProductsResponseUiModel()

        val detail = product.productDetailUiModel
        // Needs at least one option with isSelected set. With none, first throws
        // NoSuchElementException and load fails.
        val selectedOption = detail.optionList.first { it.isSelected }
        val searchOption = detail.searchOptionSummary

        // Empty lists fall back to defaults: no search data gives 0f and 0, and no options gives
        // an empty image string. The three boolean flags are looked up by name on every load.
        val quickLook = QuickLookUiModel(
            title = detail.title,
            modelTitle = detail.modelTitle,
            brandName = productBox.brandName,
            stockAvailable = searchOption.dataList.firstOrNull()?.averageStarScore ?: 0f,
            imageUrl = detail.optionList.firstOrNull()?.name ?: "",
            imageUrlList = detail.pictureList.map { it.smallImage },
            optionColorCount = detail.sizeList,
            optionId = productBox.modelId,
            modelId = productBox.optionId,
            stockAlertText = detail.isStockActive,
            isSeller = selectedOption.isExhausted,
            isSellerInfoShownEnabled = detail.hasSimilarProducts,
            comment = selectedOption.amountInfoUiModel.run {
                // Copies the selected option's four price fields into a new AmountInfoUiModel.
                AmountInfoUiModel(productPrice, productPriceValue, discountedPrice, discountedPriceValue)
            },
            badge = detail.hasSizeBasedCampaign,
            shippingNormalTextExt = detail.sizeBasedMessage,
            shippingGoPlusTextExt = detail.supplier.e,
            vatRate = searchOption.dataList.firstOrNull()?.totalCommentCount ?: 0,
            moneyOrderDiscount = selectedOption.productEventInfo,
            moneyOrderScoreValue = featureFlag.isFlagEnabled("isNotifyStockAvailableEnabled"),
            currencyUnit = featureFlag.isFlagEnabled("isSellerInfoShownEnabled"),
            moneyOrderScoreValueText = featureFlag.isFlagEnabled("isSimilarProductsEnabled"),
            similarProductsUiModel = SliderProductsUiModel(
                title = strings.getString(R.string.similarProducts),
                size = similarProducts.productList.size,
                type = 8,
                products = similarProducts.productList.map { it.toProductBoxUiModel() },
            ),
        )

        // An empty similar-products list still yields a slider, with size 0 and no products.
        return k_2(Success(quickLook), 0)
    }
}
