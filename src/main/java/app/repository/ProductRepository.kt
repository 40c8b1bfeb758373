package app.repository

import app.search.dto.SearchProductByImageRequest
import app.search.dto.SearchProductByImageResponse
import app.search.dto.UploadImageSearchRequest
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import api.ApiResult
import api.responseResult
import app.mapper2.ModelMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import productmapping.ProductListMapper
import retrofit2.Response

/** The photo search of the select-product screen: the products found for the uploaded photo. */
class ProductRepository @Inject constructor(private val searchService: SearchService) {

    /** The dispatcher its searches run on (the select-product screen's search flow). */
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun searchByPhoto(uploadedImage: String): ArrayList<ProductBoxUiModel> =
        photoSearch(searchService, uploadedImage) { searchService.searchProductByImage(it) }

    /** The products found for object [detectedObjectNo] of the already uploaded file [fileName]. */
    suspend fun searchByFile(fileName: String?, detectedObjectNo: Int): ArrayList<ProductBoxUiModel> =
        fileSearch(fileName, detectedObjectNo) { searchService.searchProductByImage(it) }

    /** The photo [image] (Base64) uploaded for a search: the file it is kept under and the objects found on it; one result. */
    fun uploadPhoto(image: String): Flow<ApiResult> = flow {
        emit(responseResult("photo upload", { ModelMapper.toUploadImageSearch(it) }) { searchService.uploadImageSearch(UploadImageSearchRequest(image)) })
    }
}

/**
 * Uploads the photo [uploadedImage] (Base64), then asks [search] for the products of the file the
 * server kept it under; the found products as boxes. A failed call finds none.
 */
internal suspend fun photoSearch(
    searchService: SearchService,
    uploadedImage: String,
    search: suspend (SearchProductByImageRequest) -> Response<SearchProductByImageResponse>,
): ArrayList<ProductBoxUiModel> = try {
    val fileName = searchService.uploadImageSearch(UploadImageSearchRequest(uploadedImage)).body()?.result?.fileName
    val products = if (fileName == null) null else search(SearchProductByImageRequest(fileName, null)).body()?.result?.products
    val mapper = ProductListMapper()
    ArrayList(products.orEmpty().map { mapper.toProductBox(it) })
} catch (e: Exception) {
    ArrayList()
}

/** Asks [search] for the products of object [detectedObjectNo] on the uploaded file [fileName]; the found products as boxes. A failed call finds none. */
internal suspend fun fileSearch(
    fileName: String?,
    detectedObjectNo: Int,
    search: suspend (SearchProductByImageRequest) -> Response<SearchProductByImageResponse>,
): ArrayList<ProductBoxUiModel> = try {
    val products = search(SearchProductByImageRequest(fileName, detectedObjectNo)).body()?.result?.products
    val mapper = ProductListMapper()
    ArrayList(products.orEmpty().map { mapper.toProductBox(it) })
} catch (e: Exception) {
    ArrayList()
}
