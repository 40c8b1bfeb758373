/*
 * Holds state for searching products by camera image: bitmaps and flags kept for the screen, plus
 * LiveData for the search config, the upload result and upload success. uploadImageSearchProduct
 * sends a base64 image through the repository and passes the result on.
 */
package com.belrator.android.ui.search.camerasearch

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import camera.CameraSearchRepository
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.SearchConfigResult
import com.belrator.android.network.entity.UploadImageSearchProductResponse
import com.belrator.android.network.entity.UploadImageSearchProductResult
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.request.UploadImageSearchProductRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class CameraSearchViewModel @Inject constructor(val cameraSearchRepository: CameraSearchRepository) :
    BaseViewModel() {

    val searchConfigLive = MutableLiveData<SearchConfigResult?>()
    val uploadResultLive = MutableLiveData<UploadImageSearchProductResult?>()

    var hasImage = false
    var bitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null
    /**
     * Nullable, so it has a third state, null, before any value is set.
     */
    var isProcessing: Boolean? = null

    val uploadSuccessLive = MutableLiveData<Boolean>()

    /**
     * The image must already be base64 encoded. Only a Success reaches uploadResultLive, carrying
     * the result of the UploadImageSearchProductResponse body. Any other outcome leaves it
     * unchanged, and bottom errors are turned off for this request.
     */
    fun uploadImageSearchProduct(imageBase64: String) {
        viewModelScope.launch {
            val request = UploadImageSearchProductRequest(imageBase64)
            val dataHolder = RequestHelper.loadRequest(
                cameraSearchRepository.uploadImageSearchProduct(request),
                this@CameraSearchViewModel, isVisibleBottomError = false
            )

            if (dataHolder is DataHolder.Success) {
                val response = dataHolder.body as UploadImageSearchProductResponse
                uploadResultLive.m(response.result)
            }

        }
    }

}
