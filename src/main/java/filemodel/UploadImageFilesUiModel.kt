package filemodel

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel

/** The return photos the server took, each with the order item it belongs to (CheckoutModelMapper.toUploadImageFiles). */
data class UploadImageFilesUiModel(
    val uploadedFileList: List<UploadImageFileUiModel>,
)
