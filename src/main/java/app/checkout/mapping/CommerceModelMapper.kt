/*
 * Converts checkout and product models between layers and holds standalone helpers for Media3
 * load-error handling, Facebook error classification and Firebase component creation. The
 * companion helpers are stateless, and each one reads only its arguments. createRetryPolicy picks
 * a track fallback for certain HTTP failures, and getRetryDelay turns a load error into a wait
 * time or a no-retry value. parseErrorSubcodes turns a JSON error list into a map from code to
 * subcodes. The instance methods copy size and height models field by field, and create hands the
 * Firebase container to the user-agent publisher's own factory, so no call order is required.
 */
package app.checkout.mapping

import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException
import com.facebook.internal.FacebookRequestErrorClassification
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import extensions.orTrue
import checkout.creditcard2.PayuCreateOrderResponse
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuOrderUiModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import org.json.JSONObject
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.min

/**
 * Implements ComponentFactory<Any> so the class can be registered as a Firebase component factory,
 * even though most of its members are plain mappers.
 */
class CommerceModelMapper() : ComponentFactory<Any> {

    /**
     * The Int argument is discarded, so this constructor builds the same object as the no-argument
     * one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    companion object {
        // Only HTTP 403, 404, 410, 416, 500 or 503 responses get a track fallback excluded for
        // 60000 ms, and only if more than one track remains. With 5 tracks: 3 excluded falls
        // back, 4 gives null.
        fun createRetryPolicy(retryState: FallbackOptions, exception: LoadErrorInfo): FallbackSelection? {
            // Any failure other than an HTTP status error, such as a timeout or parse error, gets
            // no fallback.
            return if (exception.exception is InvalidResponseCodeException) {
                val statusCode = (exception.exception as InvalidResponseCodeException).responseCode
                // The remaining-track check counts tracks not yet excluded, so with 5 tracks and 3
                // already excluded, 2 remain and the fallback is granted.
                if ((statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) && retryState.numberOfTracks - retryState.numberOfExcludedTracks > 1) {
                    FallbackSelection(2, 60000L)
                } else null
            } else null
        }

        // -9223372036854775807L means that no retry is made.
        fun getRetryDelay(exception: LoadErrorInfo): Long {
            // Parser, missing-file, cleartext-blocked and unexpected-loader errors skip the cause
            // walk and get the no-retry value at once.
            val throwable: IOException? = exception.exception
            return if (throwable !is ParserException &&
                throwable !is FileNotFoundException &&
                throwable !is CleartextNotPermittedException &&
                throwable !is UnexpectedLoaderException) {
                // Walks the whole cause chain, so a DataSourceException nested at any depth still
                // stops retries.
                var cause: Throwable? = throwable
                while (cause != null) {
                    // A cause with reason 2008 is never retried.
                    if (cause is DataSourceException && cause.reason == 2008) {
                        // Returning from inside the loop skips the backoff computation entirely,
                        // even when errorCount is low.
                        return -9223372036854775807L
                    }
                    cause = cause.cause
                }
                // (errorCount - 1) * 1000 capped at 5000: 1 gives 0, 3 gives 2000, 9 gives 5000.
                min((exception.errorCount - 1) * 1000, 5000).toLong()
            } else -9223372036854775807L
        }

        // Returns null rather than an empty map when "items" is missing or has no entries, so
        // callers must tell "no data" apart from "no codes".
        fun parseErrorSubcodes(errors: JSONObject): HashMap<Int, HashSet<Int?>?>? {
            val jsonErrors = errors.optJSONArray("items")
            if (jsonErrors == null || jsonErrors.length() == 0) return null
            val result = HashMap<Int, HashSet<Int?>?>()
            val length = jsonErrors.length()
            for (i in 0 until length) {
                val jsonError = jsonErrors.optJSONObject(i)
                // Entries that are not JSON objects are skipped silently instead of failing the
                // whole parse.
                if (jsonError == null) continue
                val errorCode = jsonError.optInt("code")
                // optInt yields 0 for a missing or non-numeric code, so such entries are dropped
                // along with an explicit code 0.
                if (errorCode == 0) continue
                val errorSubcodes = jsonError.optJSONArray("subcodes")
                var subcodes: HashSet<Int?>? = null
                // A missing or empty subcodes array leaves the value null, while an array of only
                // zeros yields an empty set.
                if (errorSubcodes != null && errorSubcodes.length() > 0) {
                    val subcodesLength = errorSubcodes.length()
                    subcodes = HashSet()
                    for (j in 0 until subcodesLength) {
                        val subcode = errorSubcodes.optInt(j)
                        if (subcode != 0) {
                            subcodes.add(subcode)
                        }
                    }
                }
                // A code that appears twice keeps only its last entry. For example, items
                // [{code:1, subcodes:[2,0,3]}, {code:4}] give {1: {2, 3}, 4: null}.
                result[errorCode] = subcodes
            }
            return result
        }

        // Accepts a null response and still returns a full model. The URL and order number come
        // out as empty strings, and isThreeDRequired passes through orTrue.
        fun toCreatePayuOrderUiModel(response: PayuCreateOrderResponse?): CreatePayuOrderUiModel {
            return CreatePayuOrderUiModel(
                threeDFormUrl = response?.threeDFormUrl.orEmpty(),
                orderNumber = response?.orderNumber.orEmpty(),
                isThreeDRequired = response?.isThreeDRequired.orTrue()
            )
        }

        // Facebook's default classification: transient codes 2, 4, 9, 17 and 341, login-recoverable
        // codes 102, 190 and 412. The library builds it once and shares it.
        fun createErrorClassification(): FacebookRequestErrorClassification =
            FacebookRequestErrorClassification.defaultErrorClassification
    }

    // Field-for-field copy; heightList keeps its order as heights.
    fun toSizeComponentUiModel(sizeUiModel: SizeUiModel): SizeComponentUiModel {
        return SizeComponentUiModel(
            displayOrder = sizeUiModel.displayOrder,
            heights = ArrayList(sizeUiModel.heightList.map {
                HeightComponentUiModel(
                    displayOrder = it.displayOrder,
                    isExist = it.isExist,
                    productId = it.productId,
                    sizeId = it.sizeId,
                    stock = it.stock,
                    totalStock = it.totalStock,
                    urunId = it.urunId,
                    value = it.value,
                    subHeightValue = it.subHeightValue,
                    heightValue = it.heightValue,
                    pomValue = it.pomValue,
                    isNotifyStockAvailableEnabled = it.isNotifyStockAvailableEnabled,
                    hasSizeBasedCampaign = it.hasSizeBasedCampaign,
                    amountInfoUiModel = it.amountInfoUiModel,
                    sizeBadge = it.sizeBadge
                )
            }),
            isExist = sizeUiModel.isExist,
            productId = sizeUiModel.productId,
            sizeId = sizeUiModel.sizeId,
            stock = sizeUiModel.stock,
            totalStock = sizeUiModel.totalStock,
            urunId = sizeUiModel.urunId,
            value = sizeUiModel.value,
            subHeightValue = sizeUiModel.subHeightValue,
            heightValue = sizeUiModel.heightValue,
            pomValue = sizeUiModel.pomValue,
            isStockActive = sizeUiModel.isStockActive,
            categoryName = sizeUiModel.categoryName,
            isNotifyStockAvailableEnabled = sizeUiModel.isNotifyStockAvailableEnabled,
            hasSizeBasedCampaign = sizeUiModel.hasSizeBasedCampaign,
            sizeBasedCampaignOutOfStockMessage = sizeUiModel.sizeBasedCampaignOutOfStockMessage,
            amountInfoUiModel = sizeUiModel.amountInfoUiModel,
            isSelected = sizeUiModel.isSelected,
            sizeBadge = sizeUiModel.sizeBadge
        )
    }

    /**
     * Copies the same fifteen height fields that toSizeComponentUiModel copies the other way, so a
     * height mapped there and back carries the same values.
     */
    fun toHeightUiModel(heightComponentUiModel: HeightComponentUiModel): HeightUiModel {
        return HeightUiModel(
            displayOrder = heightComponentUiModel.displayOrder,
            isExist = heightComponentUiModel.isExist,
            productId = heightComponentUiModel.productId,
            sizeId = heightComponentUiModel.sizeId,
            stock = heightComponentUiModel.stock,
            totalStock = heightComponentUiModel.totalStock,
            urunId = heightComponentUiModel.urunId,
            value = heightComponentUiModel.value,
            heightValue = heightComponentUiModel.heightValue,
            subHeightValue = heightComponentUiModel.subHeightValue,
            pomValue = heightComponentUiModel.pomValue,
            amountInfoUiModel = heightComponentUiModel.amountInfoUiModel,
            isNotifyStockAvailableEnabled = heightComponentUiModel.isNotifyStockAvailableEnabled,
            hasSizeBasedCampaign = heightComponentUiModel.hasSizeBasedCampaign,
            sizeBadge = heightComponentUiModel.sizeBadge
        )
    }

    /**
     * Only an impactId of 7 maps to 6. Every other value, including 0 or a negative number, maps
     * to 3.
     */
    fun mapErrorCode(impactId: Int): Int {
        return if (impactId == 7) {
            6
        } else {
            3
        }
    }

    /** The shared default classification, made on first use. */
    fun getErrorClassification(): FacebookRequestErrorClassification = createErrorClassification()

    /**
     * Builds the user-agent publisher from every library version in the container, as Firebase's
     * own component does.
     */
    override fun create(container: ComponentContainer): Any =
        DefaultUserAgentPublisher.component().factory.create(container)
}
