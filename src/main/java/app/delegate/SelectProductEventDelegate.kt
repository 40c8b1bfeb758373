package app.delegate

import app.repository.fileSearch
import app.repository.photoSearch
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The select-product screen's "complete the combine": the products that go with the uploaded photo. */
class SelectProductEventDelegate @Inject constructor(private val searchService: SearchService) {

    /** The dispatcher its searches run on (the select-product screen's combine flow). */
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun completeCombine(uploadedImage: String): ArrayList<ProductBoxUiModel> =
        photoSearch(searchService, uploadedImage) { searchService.combineProductByImage(it) }

    /** The products that go with object [detectedObjectNo] of the already uploaded file [fileName]. */
    suspend fun combineByFile(fileName: String?, detectedObjectNo: Int): ArrayList<ProductBoxUiModel> =
        fileSearch(fileName, detectedObjectNo) { searchService.combineProductByImage(it) }
}
