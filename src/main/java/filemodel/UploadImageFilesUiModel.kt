package filemodel

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel

/** The return photos the server took, each with the order item it belongs to (CheckoutModelMapper.toUploadImageFiles). */
data class UploadImageFilesUiModel(
    val uploadedFileList: List<UploadImageFileUiModel>,
) {
    /** The files, under the name the order return screen reads them by. */
    val data: List<UploadImageFileUiModel> get() = uploadedFileList
}
