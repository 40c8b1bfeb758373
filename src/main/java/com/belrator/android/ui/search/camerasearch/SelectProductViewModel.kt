/*
 * Holds state for choosing one product found in an image: the detected products, the bitmap, the
 * selected image path and index, the cropping and selection flags, and LiveData for the image
 * search result. It has no methods.
 */
package com.belrator.android.ui.search.camerasearch

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import camera.CameraSearchRepository
import com.belrator.android.network.entity.DetectedProduct
import com.belrator.android.network.entity.SearchProductByImage
import javax.inject.Inject

class SelectProductViewModel @Inject constructor(val cameraSearchRepository: CameraSearchRepository) :
    BaseViewModel() {

    val searchResultLive = MutableLiveData<SearchProductByImage?>()
    var detectedProducts: ArrayList<DetectedProduct>? = null
    var bitmap: Bitmap? = null
    var isCropping: Boolean? = null

    var selectedImagePath: String? = null
    var selectedIndex: Int? = null
    var hasSelection = false

}
