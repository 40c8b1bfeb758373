/*
 * Turns service calls into ApiResult values. The two flows are cold, so nothing runs until they
 * are collected, and each emits at most one result. loadProductList picks one of four backends by
 * mode. loadBasketFilters forwards its arguments as given. preRegisterUser sorts the registration
 * response into Success, RetryResult or Failure by its status code.
 */
package productlist

import auth.AuthRepository
import app.checkout.address3.CheckoutRepository
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import app.network.ErrorModel
import extensions.orZero
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.LogUtil
import network.ErrorMapper
import app.user.preregister.PreRegisterRequest
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import utils.orFalse
import app.viewmodel.ServiceContainer

fun loadProductList(
    mode: BrandSupplierIdMode,
    request: ProductListRequest,
    container: ServiceContainer,
    pageType: String?,
    pageName: String?,
    sort: String?,
    campaignId: Long?,
    media: String?
): Flow<ApiResult> = flow {
  val dataSource = container.productListDataSource
  val settings = container.settings
  val isDiscounted = request.filterDiscountedProducts

  // Three branches overwrite request.abSettings before the call, and the change stays on the
  // caller's object. The category branch leaves abSettings untouched. Supplier mode goes to
  // productDetailRepository, while every other mode goes to the data source.
  val result = when (mode) {
    BrandSupplierIdMode.ModSupplierId -> {
      request.abSettings = settings.listingAbTesting
      container.productDetailRepository.getProductList(request)
    }
    BrandSupplierIdMode.ModBrandId -> {
      request.abSettings = settings.brandListingAbTesting
      dataSource.getProductList(request)
    }
    BrandSupplierIdMode.ModCategoryId -> {
      // A null shopper profile hash is sent as an empty string rather than null.
      val shopperHash = request.shopperProfileHash ?: ""
      // The same discount flag fills two positional arguments, and a null flag becomes false in
      // both.
      dataSource.searchProducts(
          shopperHash,
          request.page,
          request.query,
          request.filterList,
          isDiscounted.orFalse(),
          isDiscounted.orFalse(),
          request.minPrice,
          request.maxPrice,
          request.isMixAndMatchProducts,
          request.isOverSizeProducts,
          request.isOnlyOnlineProducts)
    }
    else -> {
      request.abSettings = settings.listingAbTesting
      // Null page type, page name, sort and media each become "", and a null campaignId becomes 0.
      dataSource.getProductListing(
          pageType ?: "",
          pageName ?: "",
          request,
          sort ?: "",
          campaignId.orZero(),
          media ?: "")
    }
  }
  // Emitted once, after the call returns. If the call throws, nothing is emitted and the exception
  // reaches the collector.
  emit(result)
}

fun loadBasketFilters(
  repository: CheckoutRepository,
  userId: Long?,
  basketId: Long?,
  addressId: Long?,
  consent: Boolean?,
  splitOrder: Boolean?,
  uniqueIds: List<*>?,
  topProducts: Boolean?,
  genderSelection: Int?
) = flow {
  val service = repository.checkoutService
  // All nine values, nulls included, go to getBasketFilters unchanged and in this order.
  emit(
      service.getBasketFilters(
          userId,
          basketId,
          addressId,
          consent,
          splitOrder,
          uniqueIds,
          topProducts,
          genderSelection))
}

suspend
fun preRegisterUser(
  logUtil: LogUtil,
  repository: AuthRepository,
  email: String?,
  areaCode: String?,
  phoneNumber: String?,
  password: String?,
  contract: Boolean?,
  alertEmail: Boolean?,
  alertCall: Boolean?,
  alertSms: Boolean?,
  alertMe: Boolean?
): ApiResult {
  return try {
    // The outer try covers building the request and the network call.
    val authService = repository.authServiceProvider.get()
    val response =
      authService.preRegister(
          PreRegisterRequest(
            email = email,
            languageId = repository.languageProvider.getLanguageId(),
            areaCode = areaCode,
            phone = phoneNumber,
            password = password,
            smsNotification = contract,
            smsFashionStyles = alertEmail,
            automaticSmsNotification = alertCall,
            blackListSms = alertSms,
            promotionSms = alertMe))

    // The inner try covers reading the response. A failure here becomes a Failure filled from the
    // body's status.
    try {
      if (!response.isSuccessful) {
        ErrorMapper.mapResponseError(response)
      } else
        response
          .body()
          ?.let { body ->
            val status = body.status
            val statusCode = status?.code

            // The status code inside the body decides the result, not the HTTP code. For example,
            // 2010 gives RetryResult with a lazy message, 2050 gives Failure, and a null code
            // falls to else, giving a Failure with null fields.
            when (statusCode) {
              200 -> Success(body)
              // Status codes that still carry a usable body
              2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073,
              2077, 2078, 2052 -> RetryResult(body) { body.status?.message }
              2010 -> RetryResult(body) { body.status?.message }
              2050 ->
                Failure(
                  ErrorModel().also {
                    it.status = status?.message
                    it.error = status?.code
                  })
              else ->
                Failure(
                  ErrorModel().also {
                    it.status = status?.message
                    it.error = status?.code
                  })
            }
          }
          ?: ErrorMapper.toFailure(response)
    } catch (e: Exception) {
      Failure(
        ErrorModel().also {
          it.status = response.body()?.status?.message
          it.error = response.body()?.status?.code
        })
    }
  } catch (e: Exception) {
    // Cancellation is rethrown so that cancelling the coroutine still stops it. Any other
    // exception is reported, and whatever reportUnexpected returns becomes the result.
    if (e is CancellationException) throw e
    logUtil.reportUnexpected(e)
  }
}
