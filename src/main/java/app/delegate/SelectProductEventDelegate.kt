package app.delegate

import app.repository.photoSearch
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import javax.inject.Inject

/** The select-product screen's "complete the combine": the products that go with the uploaded photo. */
class SelectProductEventDelegate @Inject constructor(private val searchService: SearchService) {

    suspend fun completeCombine(uploadedImage: String): ArrayList<ProductBoxUiModel> =
        photoSearch(searchService, uploadedImage) { searchService.combineProductByImage(it) }
}
