package app.action

import api.responseResult
import api.ApiResult
import app.basket.mapper.CheckoutModelMapper.Companion.toDeleteFile
import app.basket.mapper.CheckoutModelMapper.Companion.toUploadImageFiles
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.DeleteFileUiModel
import imagefile.DeleteFileDto
import imagefile.DeleteFilesRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/** The photos of a return (the order return screen's image repository): their upload and deletion. */
class ShippingArgs(private val service: OrderService) {

    /** The dispatcher its uploads run on (SwitchAction's kind 3 moves the upload's flow onto it). */
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** Uploads [file] for the order item [orderItemId]; the answer is the files the server took (filemodel.UploadImageFilesUiModel). */
    fun uploadImageFile(file: MultipartBody.Part, orderItemId: RequestBody): Flow<ApiResult> =
        call({ service.getUploadImageFile(file, orderItemId) }) { it.toUploadImageFiles() }

    /** Deletes the files of [request], each by its order item and file name. */
    fun deleteImageFile(request: List<DeleteFileUiModel>): Flow<ApiResult> =
        call({ service.getDeleteImageFile(DeleteFilesRequest(request.map { DeleteFileDto(it.orderItemId, it.fileName) })) }) { it.toDeleteFile() }

    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        emit(responseResult("return photo request", answer, request))
    }

}
