package app.remote

import api.ApiResult
import api.Failure
import api.SuccessResult
import checkout.address.StoreListResponse
import checkout.address.StoresRequest
import com.lcw.feature.checkout.data.service.AddressService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import purchase.PurchaseItemUiModel
import result.FormResult
import result.LoadingMode
import retrofit2.Response

/**
 * The address screens' calls on the address service. Each answers one result of a load
 * (SuccessResult with the answer, or Failure), as LoadingViewModel's loads read them.
 */
class AddressRepository @Inject constructor(private val service: AddressService) {

    /** The visible stores of city [cityId] and county [countyId], as the store map lists them. */
    fun getNearStores(cityId: Long, countyId: Long): Flow<ApiResult> = call(
        { service.getStores(StoresRequest(cityId = cityId, countyId = countyId, isVisible = true)) },
    ) { body -> stores(body) }

    private fun stores(body: StoreListResponse): List<PurchaseItemUiModel> =
        body.storeList.orEmpty().filterNotNull().map { store ->
            PurchaseItemUiModel(
                address = store.address.orEmpty(),
                latitude = store.latitude.orEmpty(),
                longitude = store.longitude.orEmpty(),
                storeCityId = store.storeCityId ?: -1,
                storeCityName = store.storeCityName.orEmpty(),
                storeCode = store.storeCode.orEmpty(),
                storeCountyId = store.storeCountyId ?: -1,
                storeCountyName = store.storeCountyName.orEmpty(),
                storeId = store.storeId ?: -1,
                storeName = store.storeName.orEmpty(),
                storePhone = store.storePhone.orEmpty(),
                isVisible = store.isVisible ?: false,
                title = store.storeName.orEmpty(),
                subtitle = store.storeCountyName.orEmpty(),
            )
        }

    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        val result = try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) SuccessResult(answer(body))
            else failure(IllegalStateException("address request failed: HTTP ${response.code()}"))
        } catch (e: Exception) {
            failure(e)
        }
        emit(result)
    }

    private fun failure(e: Exception) = Failure(LoadingMode.Content, e, listOf(FormResult("UNKNOWN", e.toString())))
}
