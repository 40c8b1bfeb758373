package app.checkout.mapping

import androidx.recyclerview.widget.y2_2
import app.callbacks2.HeightDto
import app.components.ComponentKey
import app.components.ComponentRegistrar
import app.datasource.CheckoutArgs
import app.datasource.HeaderBinding2
import app.datasource.PhoneVerificationFragment
import app.extensions.orTrue
import app.gradient.RetryState
import app.registry.ComponentGroup
import app.registry.ComponentMarker
import app.retry.RetryPolicy
import app.sdk.ErrorClassification
import app.service.ServiceCallContinuation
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

class CommerceModelMapper() : ComponentRegistrar {

    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    companion object {
        // Only HTTP 403, 404, 410, 416, 500 or 503 from a HeaderBinding2 get RetryPolicy(2,
        // 60000L), and only if more than one attempt remains. With totalAttempts 5: currentAttempt
        // 3 retries, 4 gives null.
        fun createRetryPolicy(retryState: RetryState, exception: y2_2): RetryPolicy? {
            // Any other cause, including null, returns null.
            return if (exception.c is HeaderBinding2) {
                val statusCode = (exception.c as HeaderBinding2).statusCode
                if ((statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 || statusCode == 500 || statusCode == 503) && retryState.totalAttempts - retryState.currentAttempt > 1) {
                    RetryPolicy(2, 60000L)
                } else null
            } else null
        }

        // -9223372036854775807L means that no retry is made.
        fun getRetryDelay(exception: y2_2): Long {
            // c must be an IOException or null; any other type throws ClassCastException here.
            val throwable = exception.c as IOException?
            return if (throwable !is ServiceCallContinuation &&
                throwable !is FileNotFoundException &&
                throwable !is PhoneVerificationFragment &&
                throwable !is OutfitSkuSelectedEvent) {
                // Walks the whole cause chain, so a CheckoutArgs nested at any depth still stops
                // retries.
                var cause: Throwable? = throwable
                while (cause != null) {
                    // A cause with reason 2008 is never retried.
                    if (cause is CheckoutArgs && cause.reason == 2008) {
                        return -9223372036854775807L
                    }
                    cause = cause.cause
                }
                // (b - 1) * 1000 capped at 5000: b = 1 gives 0, b = 3 gives 2000, b = 9 gives
                // 5000.
                min((exception.b - 1) * 1000, 5000).toLong()
            } else -9223372036854775807L
        }

        // Returns null when "items" is missing or empty. Entries that are not objects, or whose
        // code is 0 or missing (optInt defaults to 0), are skipped. A duplicate code replaces the
        // earlier entry.
        fun parseErrorSubcodes(errors: JSONObject): HashMap<Int, HashSet<Int?>?>? {
            val jsonErrors = errors.optJSONArray("items")
            if (jsonErrors == null || jsonErrors.length() == 0) return null
            val result = HashMap<Int, HashSet<Int?>?>()
            val length = jsonErrors.length()
            for (i in 0 until length) {
                val jsonError = jsonErrors.optJSONObject(i)
                if (jsonError == null) continue
                val errorCode = jsonError.optInt("code")
                if (errorCode == 0) continue
                val errorSubcodes = jsonError.optJSONArray("subcodes")
                // Stays null when "subcodes" is missing or empty. Zero subcodes are dropped, so
                // the set can end up empty but non-null.
                var subcodes: HashSet<Int?>? = null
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
                result[errorCode] = subcodes
            }
            return result
        }

        // Field-for-field copy; heightList keeps its order. sizeBasedCampaignOutOfStockMessage
        // becomes outStockMessage.
        fun toSizeComponentUiModel(sizeUiModel: SizeUiModel): SizeComponentUiModel {
            return SizeComponentUiModel(
                displayOrder = sizeUiModel.displayOrder,
                heightList = sizeUiModel.heightList.map {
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
                        amountInfo = it.amountInfoUiModel,
                        sizeBadge = it.sizeBadge
                    )
                },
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
                outStockMessage = sizeUiModel.sizeBasedCampaignOutOfStockMessage,
                amountInfo = sizeUiModel.amountInfoUiModel,
                isSelected = sizeUiModel.isSelected,
                sizeBadge = sizeUiModel.sizeBadge
            )
        }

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
                amountInfoUiModel = heightComponentUiModel.amountInfo,
                isNotifyStockAvailableEnabled = heightComponentUiModel.isNotifyStockAvailableEnabled,
                hasSizeBasedCampaign = heightComponentUiModel.hasSizeBasedCampaign,
                sizeBadge = heightComponentUiModel.sizeBadge
            )
        }

        // A null response, or null fields, yield empty strings for the form URL and order number.
        fun toCreatePayuOrderUiModel(response: PayuCreateOrderResponse?): CreatePayuOrderUiModel {
            return CreatePayuOrderUiModel(
                threeDFormUrl = response?.threeDFormUrl.orEmpty(),
                orderNumber = response?.orderNumber.orEmpty(),
                isThreeDRequired = response?.isThreeDRequired.orTrue()
            )
        }

        // Builds a new instance on every call; getErrorClassification keeps one shared copy.
        fun createErrorClassification(): ErrorClassification {
            return ErrorClassification(
                null,
                hashMapOf<Int, Set<Int>?>(
                    2 to null,
                    4 to null,
                    9 to null,
                    17 to null,
                    341 to null
                ),
                hashMapOf<Int, Set<Int>?>(
                    102 to null,
                    190 to null,
                    412 to null
                ),
                null,
                null,
                null
            )
        }
    }

    /**
     * 7 maps to 6. Every other value, including 0 and negatives, maps to 3.
     */
    fun mapErrorCode(impactId: Int): Int {
        return if (impactId == 7) {
            6
        } else {
            3
        }
    }

    /**
     * Creates the shared default only on first use. The lock is this mapper instance, so check and
     * set are atomic only for callers of the same instance.
     */
    @Synchronized
    fun getErrorClassification(): ErrorClassification {
        if (ErrorClassification.defaultInstance == null) {
            ErrorClassification.defaultInstance = createErrorClassification()
        }
        return ErrorClassification.defaultInstance as ErrorClassification
    }

    /**
     * Collects every ComponentMarker in registrar into one group.
     */
    override fun registerComponents(registrar: HeightDto): Any? {
        val markers = registrar.getAll(ComponentKey.of(ComponentMarker::class.java))
        return ComponentGroup(markers)
    }
}
