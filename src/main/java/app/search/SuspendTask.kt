/*
 * Runs one of several suspend jobs picked by an integer task type, reading position, payload and
 * input differently in each branch. In branches 0, 6, 7 and 9, a network call is made and its
 * response or ApiResult is turned into Success, SuccessWithWarning, Failure or Pending. Branches
 * 1, 3, 5 and 8 emit a per-item update to a product view model, and branch 2 turns a camera frame
 * into a cropped bitmap for the main thread. Every other type waits and then refreshes one adapter
 * row. The caller must pair each task type with the matching payload and input types, or a cast
 * throws.
 */
package app.search

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.compose.foundation.lazy.layout.v0_2
import androidx.compose.runtime.q2_2
import apicalls.ApiCallBlock
import result.ApiResult
import result.Failure
import apiresult.Pending
import result.Success
import apiresult.SuccessWithWarning
import camera.FrameProcessor
import camerablocks.DeliverFrameBlock
import collectionapi.CollectionsRequest
import collectionapi.CollectionsResponse
import collectionsdata.CollectionsRepository
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import errormodels.ErrorInfo
import failures.ExceptionMapper
import frames.CameraFrame
import frames.FrameBitmap
import imaging.FrameConverter
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mappers.CollectionMapper
import lazy.list.adapter.p_2
import lazy.list.adapter.t_2
import places.PlacesRepository
import placesapi.PlacesRequest
import placesapi.PlacesResponseDto
import placesmapping.PlacesMapper
import productcarousel.ProductCarouselItemUpdate
import productcarousel.ProductCarouselViewModel
import productgrid.ProductGridItemUpdate
import productgrid.ProductGridViewModel
import productlist.ProductListItemUpdate
import productlist.ProductListViewModel
import productslider.ProductSliderItemUpdate
import productslider.ProductSliderViewModel
import responses.ResponseErrorMapper
import resultlist.ResultListFragment
import searchapi.SearchQueryResponse
import searchcalls.SearchQueryBlock
import searchmappers.SearchQueryMapper
import searchquery.SearchQueryRepository
import trends.TrendSearchRepository
import warnings.ResponseWarning

/**
 * The meaning of position depends on the type: a request argument in branches 0, 6, 7 and 9, an
 * item index in the update branches, and rotation degrees for frames.
 */
class SuspendTask(
    val taskType: Int,
    val position: Int,
    val payload: Any?,
    val input: Any
) {
    /**
     * Returns an ApiResult for the fetch branches and Unit for the rest; only branch 0 catches
     * exceptions, so elsewhere a wrong cast or a failing call reaches the caller.
     */
    suspend fun run(): Any? {
        return when (taskType) {
            0 -> {
                try {
                    val repository = input as TrendSearchRepository
                    // Position is passed straight through as the argument of the trend search
                    // call.
                    val response = repository.productDetailServiceProvider.get()
                        .getTrendSearches(position)
                    // Exceptions raised while reading the body or its status are turned into a
                    // Failure built from the body status, re-read from the response.
                    try {
                        if (!response.isSuccessful) {
                            // A non-successful HTTP response returns from run at once, so status
                            // codes are only inspected for successful responses.
                            return ResponseErrorMapper.unsuccessful(response)
                        }
                        val body = response.body() ?: return ResponseErrorMapper.emptyBody(response)
                        val status = body.status
                        val code = status?.code
                        // A missing status or a null code falls to the else branch, giving a
                        // Failure whose message and code are null.
                        when (code) {
                            200 -> Success(body)
                            // Codes answered with the body and a warning
                            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                            2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                                SuccessWithWarning(body, ResponseWarning(body, 8))
                            // Only 2010 carries the second warning kind; the seventeen codes above
                            // all share the first.
                            2010 -> SuccessWithWarning(body, ResponseWarning(body, 9))
                            // Builds the same Failure as the else branch, from the body status
                            // message and code.
                            2050 -> {
                                val error = ErrorInfo()
                                error.message = status?.message
                                error.code = status?.code
                                Failure(error)
                            }
                            else -> {
                                val error = ErrorInfo()
                                error.message = status?.message
                                error.code = status?.code
                                Failure(error)
                            }
                        }
                    } catch (exception: Exception) {
                        val error = ErrorInfo()
                        error.message = response.body()?.status?.message
                        error.code = response.body()?.status?.code
                        Failure(error)
                    }
                } catch (exception: Exception) {
                    // Catches what the inner handler cannot, such as a failed repository cast or
                    // an exception thrown by the service call itself.
                    ExceptionMapper.toResult(exception)
                }
            }
            1 -> {
                val service = payload as ProductListViewModel
                val paymentInfo = input as ProductBoxUiModel
                // True when the list already holds this product's id; the flag is emitted together
                // with the item position.
                val models = service.productIds.contains(paymentInfo.productId)
                service.events.emit(
                    ProductListItemUpdate(models, position)
                )
                Unit
            }
            2 -> {
                val service = payload as FrameProcessor
                val item = input as CameraFrame
                // Fails with UninitializedPropertyAccessException while the provider is not set
                service.bitmapProvider
                // Any exception during conversion yields a null bitmap, which skips delivery, and
                // the branch still returns Unit.
                val bitmap = runCatching {
                    val buffer = FrameConverter.toNv21(item)
                    val data = buffer.data ?: return@runCatching null
                    // Rewinding makes the copy start at index 0 even if the buffer was read
                    // before, and limit gives the number of bytes copied.
                    data.rewind()
                    val limit = data.limit()
                    val bytes = ByteArray(limit)
                    data.get(bytes, 0, limit)
                    // 17 is the NV21 image format
                    val image = YuvImage(bytes, 17, buffer.width, buffer.height, null)
                    val stream = ByteArrayOutputStream()
                    image.compressToJpeg(Rect(0, 0, image.width, image.height), 80, stream)
                    // A failed decode gives null here as well, which also skips delivery.
                    val decoded = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
                    stream.close()
                    decoded
                }.getOrNull()
                if (bitmap != null) {
                    // Integer halving, for example 1280 by 720 becomes 640 by 360.
                    val halved = Bitmap.createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, true)
                    val matrix = Matrix()
                    // In this branch, position is used as the rotation angle in degrees, applied
                    // after scaling.
                    matrix.postRotate(position.toFloat())
                    var rotated = Bitmap.createBitmap(halved, 0, 0, halved.width, halved.height, matrix, true)
                    // With no preview view, the target equals the rotated size, so the crop below
                    // covers the whole bitmap.
                    val targetWidth = service.previewView?.width ?: rotated.width
                    val targetHeight = service.previewView?.height ?: rotated.height
                    // Centre-crop to the preview size, keeping the uncropped bitmap if cropping fails
                    val cropWidth = Math.min(rotated.width, targetWidth)
                    val cropHeight = Math.min(rotated.height, targetHeight)
                    // Example: a rotated 360 by 640 bitmap with a 300 by 500 preview gives a crop
                    // of 300 by 500 at left 30 and top 70.
                    val left = Math.max(0, (rotated.width - cropWidth) / 2)
                    val top = Math.max(0, (rotated.height - cropHeight) / 2)
                    val clampedWidth = Math.min(cropWidth, rotated.width - left)
                    val clampedHeight = Math.min(cropHeight, rotated.height - top)
                    // A zero-sized preview gives a clamped size of 0, so the crop is skipped and
                    // the rotated bitmap is kept.
                    if (clampedWidth > 0 && clampedHeight > 0) {
                        val source = rotated
                        rotated = runCatching {
                            Bitmap.createBitmap(source, left, top, clampedWidth, clampedHeight)
                        }.onFailure { it.message }
                            .getOrDefault(source)
                    }
                    // The frame is handed over through DeliverFrameBlock on the main dispatcher,
                    // and run suspends until it returns.
                    withContext(
                        Dispatchers.Main,
                        DeliverFrameBlock(service, FrameBitmap(rotated), null, 15)
                    )
                }
                Unit
            }
            3 -> {
                val service = payload as ProductGridViewModel
                val paymentInfo = input as ProductBoxUiModel
                val models = service.productIds.contains(paymentInfo.productId)
                service.events.emit(
                    ProductGridItemUpdate(models, position)
                )
                Unit
            }
            4 -> {
                val service = payload as h1.w0
                val state = input as t_2
                val scope = p_2(service, state, 0)
                // The value held by state.f must be an n_2, or this cast throws; its field i is
                // passed on along with position and 100.
                val lastProfile = (state.f as q2_2<*>).value as n1.n_2
                v0_2.a(
                    scope,
                    position,
                    100,
                    lastProfile.i
                )
                Unit
            }
            5 -> {
                val service = payload as ProductSliderViewModel
                val paymentInfo = input as ProductBoxUiModel
                val models = service.productIds.contains(paymentInfo.productId)
                service.events.emit(
                    ProductSliderItemUpdate(models, position)
                )
                Unit
            }
            6 -> {
                val input = input as CollectionsRepository
                val value = 20
                val value2 = position
                // The request is built from the fixed value 20, the position and an optional Int
                // payload; a payload that is not an Int or null makes the cast throw.
                val request = CollectionsRequest(
                    value,
                    value2,
                    payload as Int?)
                // The call runs on the IO dispatcher, and its result must be an ApiResult.
                val result = withContext(
                    Dispatchers.IO,
                    ApiCallBlock(input, null, input, request, 6)
                ) as ApiResult
                // Only the success variants are mapped to UI models, keeping any warning; Failure
                // and Pending are returned unchanged.
                when (result) {
                    is Success -> {
                        Success(CollectionMapper.toUiModel(result.data as CollectionsResponse))
                    }
                    is SuccessWithWarning -> {
                        val data = result.data as CollectionsResponse
                        val error = result.warning
                        val domainResult = CollectionMapper.toUiModel(data)
                        SuccessWithWarning(domainResult, error)
                    }
                    is Failure -> result
                    is Pending -> result
                }
            }
            7 -> {
                val input = input as PlacesRepository

                // The mapper is taken from the repository and must be a PlacesMapper.
                val input2 = input.mapper as PlacesMapper
                // Here position comes first and 20 second, and the payload must be a non-null
                // String.
                val input3 = PlacesRequest(
                    position,
                    20,
                    payload as String)
                val result = withContext(
                    Dispatchers.IO,
                    ApiCallBlock(input, null, input, input3, 17)
                ) as ApiResult
                // As in branch 6, data is mapped only on success, while Failure and Pending pass
                // through untouched.
                when (result) {
                    is Success -> {
                        val data = result.data
                        Success(input2.toUiModel(data as PlacesResponseDto))
                    }
                    is SuccessWithWarning -> {
                        val data = result.data as PlacesResponseDto

                        val domainResult =
                            input2.toUiModel(data)

                        val error = result.warning
                        val domainError = error

                        SuccessWithWarning(domainResult, domainError)
                    }
                    is Failure -> result
                    is Pending -> result
                }
            }
            8 -> {
                val service = payload as ProductCarouselViewModel
                val paymentInfo = input as ProductBoxUiModel
                val models = service.productIds.contains(paymentInfo.productId)
                service.events.emit(ProductCarouselItemUpdate(
                    models,
                    position
                ))
                Unit
            }
            9 -> {
                // In this branch, the repository comes from payload and the query from input,
                // while position goes into the search block unchanged.
                val repository = payload as SearchQueryRepository
                val query = input as String
                val result = withContext(
                    Dispatchers.IO,
                    SearchQueryBlock(
                        repository,
                        null,
                        repository,
                        query,
                        position
                    )
                ) as ApiResult
                // Both success variants turn the response into a list through the same mapper, and
                // a warning is carried over as is.
                when (result) {
                    is Success -> {
                        val data = result.data as SearchQueryResponse
                        Success(SearchQueryMapper.toList(data))
                    }
                    is SuccessWithWarning -> {
                        val data = result.data as SearchQueryResponse
                        val domainResult =
                            SearchQueryMapper.toList(data)
                        val error = result.warning
                        val domainError = error

                        SuccessWithWarning(domainResult, domainError)
                    }
                    is Failure -> result
                    is Pending -> result
                }
            }
            else -> {
                // Every task type outside 0 to 9, including negative ones, waits 300 ms before
                // refreshing the row.
                delay(300L)
                val fragment = payload as ResultListFragment
                // The input string is passed as the change payload for the row at position, and
                // the fragment must already hold its adapter.
                fragment.adapter.notifyItemChanged(
                    position,
                    input as String
                )
                Unit
            }
        }
    }
}
