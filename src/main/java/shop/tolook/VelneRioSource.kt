/*
 * Keeps one coroutine dispatcher, one service object and one mapper object, and the many secondary
 * constructors differ only in which arguments they store. registerCustomerMobileOtpBo unwraps the
 * service and turns the Retrofit response into a ResultOf. Each of the three Flow functions emits
 * a single item that toLoadResult converts from result.ApiResult into the api.ApiResult the page
 * reads.
 */
package shop.tolook

import android.content.Context
import app.amount.mapping.UiModelMapper
import app.collect.ResultOf
import app.user.model.UpdateCustomerRequest
import com.lcw.feature.user.data.service.UserService
import dagger.Lazy
import app.checkout.orderlist.PreCheckoutUiMapper
import app.mapper2.ModelMapper
import app.mapper2.ResponseMapper
import app.product.CheckoutHelper
import collection.CollectionMapper
import com.lcw.feature.checkout.data.service.PayuService
import featureflag.featureFlagDataStore
import filter.PersonalFilterMapper
import kotlinx.coroutines.CoroutineDispatcher
import user.UserPreferences
import provider.ServiceProvider
import purchase.CustomerPurchasedMapper
import repository.BaseRepository
import api.SuccessResult
import app.mapper2.HomeMapper
import app.remote.SuspendCallTask
import app.shop.model.VelneRioProductsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import result.FormResult
import result.LoadingMode

/**
 * Holds an untyped service and mapper that VelneRioFetcher and VelneRioUiMapper cast when
 * used. The fetcher needs a VelneRioService and the UI mapper a HomeMapper, or the cast throws.
 */
class VelneRioSource(
    val scope: CoroutineDispatcher,
    val service: Any?,
    val mapper: Any?,
) : BaseRepository() {

    /**
     * Unlike the other constructors, this one takes the service before the dispatcher, and the
     * collection mapper becomes mapper.
     */
    constructor(
        collectionService: ServiceProvider,
        scope: CoroutineDispatcher,
        collectionMapper: CollectionMapper,
    ) : this(scope = scope, service = collectionService, mapper = collectionMapper)

    /**
     * Only payuService and preCheckoutMapper are stored, and checkoutHelper is dropped.
     */
    constructor(
        scope: CoroutineDispatcher,
        payuService: PayuService,
        checkoutHelper: CheckoutHelper,
        preCheckoutMapper: PreCheckoutUiMapper,
    ) : this(scope = scope, service = payuService, mapper = preCheckoutMapper)

    /**
     * This constructor and several below take a dispatcher, a ServiceProvider and a third
     * argument, so the static type of the third argument decides which constructor runs. The cast
     * to Any only widens the type.
     */
    constructor(
        scope: CoroutineDispatcher,
        service: ServiceProvider,
        amountMapper: UiModelMapper,
    ) : this(scope = scope, service = service as Any, mapper = amountMapper)

    // The feature flag data store takes the mapper's place.
    constructor(
        scope: CoroutineDispatcher,
        featureFlagService: ServiceProvider,
        context: Context,
    ) : this(scope = scope, service = featureFlagService, mapper = context.featureFlagDataStore)

    constructor(
        scope: CoroutineDispatcher,
        countryService: ServiceProvider,
        countryMapper: ModelMapper,
    ) : this(scope = scope, service = countryService, mapper = countryMapper)

    /**
     * Of the three mappers, only responseMapper is kept.
     */
    constructor(
        scope: CoroutineDispatcher,
        storeAddressService: ServiceProvider,
        modelMapper: ModelMapper,
        otherModelMapper: ModelMapper,
        responseMapper: ResponseMapper,
    ) : this(scope = scope, service = storeAddressService, mapper = responseMapper)

    constructor(
        scope: CoroutineDispatcher,
        searchService: ServiceProvider,
        responseMapper: ResponseMapper,
    ) : this(scope = scope, service = searchService, mapper = responseMapper)

    constructor(
        scope: CoroutineDispatcher,
        norbeVelService: ServiceProvider,
        purchasedMapper: CustomerPurchasedMapper,
    ) : this(scope = scope, service = norbeVelService, mapper = purchasedMapper)

    /**
     * filterMapper becomes mapper, and userPreferences is not stored.
     */
    constructor(
        scope: CoroutineDispatcher,
        beltaTiaService: ServiceProvider,
        userPreferences: UserPreferences,
        filterMapper: PersonalFilterMapper,
    ) : this(scope = scope, service = beltaTiaService, mapper = filterMapper)

    /**
     * The first UserPreferences becomes mapper and the second is dropped.
     * registerCustomerMobileOtpBo needs the object passed here to also be a dagger Lazy that
     * yields a UserService.
     */
    constructor(
        scope: CoroutineDispatcher,
        userService: ServiceProvider,
        userPreferences: UserPreferences,
        otherUserPreferences: UserPreferences,
    ) : this(scope = scope, service = userService, mapper = userPreferences)
    /**
     * Starts the customer update whose code goes to the customer's phone (updatecustomerbegin): the
     * arguments in the order of UpdateCustomerRequest's fields, as OtpRegistrationFlows passes them.
     * Needs the user service's constructor; the answer is the server's status message.
     */
    suspend fun registerCustomerMobileOtpBo(
        email: String,
        name: String,
        lastName: String,
        phoneAreaCode: String,
        phoneNumber: String,
        alertMeWithEMail: Boolean?,
        alertMeWithSms: Boolean?,
        alertMeWithCall: Boolean?,
        requestType: Int?,
        isApproved: Boolean?,
        birthDate: String,
        languageId: Long?,
        customerEmail: String,
    ): ResultOf<String> {
        // If the service is not a Lazy, or its value is not a UserService, a ClassCastException
        // leaves this function instead of a ResultOf.Error being returned.
        val userService = (service as Lazy<*>).get() as UserService
        val request = UpdateCustomerRequest(
            email = email, name = name, lastName = lastName, phoneAreaCode = phoneAreaCode,
            phoneNumber = phoneNumber, alertMeWithEMail = alertMeWithEMail, alertMeWithSms = alertMeWithSms,
            alertMeWithCall = alertMeWithCall, updateCustomerBeginRequestType = requestType,
            isApproved = isApproved, birthDate = birthDate, languageId = languageId, customerEmail = customerEmail,
        )
        // Exceptions thrown by this call are not caught and reach the caller.
        val response = userService.updateCustomerBegin(request)
        val body = response.body()
        // A 2xx reply with no body counts as an error, not as a success with an empty message.
        return if (response.isSuccessful && body != null) {
            // A missing status or message still gives a success with an empty string.
            ResultOf.Success(body.status?.getMessage().orEmpty())
        } else {
            // Only the HTTP code is kept, so a 500 reply gives the message "customer update
            // failed: HTTP 500".
            ResultOf.Error(IllegalStateException("customer update failed: HTTP ${response.code()}"))
        }
    }

    /**
     * The shop-the-look page's loads (VelneRioFlowSource), each one result as the page's loading
     * flow reads it; they need the VelneRio service and the home mapper. The looks of colour
     * [optionId] (shopthelook-products).
     */
    fun getProductPreview(optionId: Long): Flow<api.ApiResult> = flow {
        // The task runs on the injected dispatcher, and only its result comes back to the
        // collector's context.
        val result = withContext(scope) { SuspendCallTask(3, this@VelneRioSource, optionId).invoke(null) }
        // The untyped result is cast to result.ApiResult, and the HomeMapper conversion applies
        // only to Success and RetryResult data.
        emit(toLoadResult(result as result.ApiResult<*>) { (mapper as HomeMapper).toVelneRio(it as VelneRioProductsResponse) })
    }

    /** A combine's products by its view key and look (combineProducts.json). */
    fun getProductList(viewKey: String?, optionId: Long): Flow<api.ApiResult> = flow {
        // With kind 0 the fetcher requests combine detail, and a null viewKey becomes an empty
        // string in the shopId slot. An identity lambda is enough here because load already
        // returns UI models.
        emit(toLoadResult(VelneRioUiMapper(0, this@VelneRioSource, viewKey.orEmpty(), optionId).load()) { it })
    }

    /** A stylist's bundle for the shopper's profile (shopthelookdstylist-products). */
    fun updateProductFavourite(optionId: Long, shopperProfileHash: String?): Flow<api.ApiResult> = flow {
        // With kind 1 the fetcher sends the bundle request, using the profile hash, or an empty
        // string when it is null, as the shop id.
        emit(toLoadResult(VelneRioUiMapper(1, this@VelneRioSource, shopperProfileHash.orEmpty(), optionId).load()) { it })
    }

    /**
     * The when has no else branch, so it must cover every subtype, and a new subtype needs its own
     * branch. Failure and ApiFailure convert the same way.
     */
    private fun toLoadResult(result: result.ApiResult<*>, answer: (Any?) -> Any?): api.ApiResult = when (result) {
        is result.Success -> SuccessResult(answer(result.data))
        is result.RetryResult<*> -> api.RetryResult(answer(result.data), result.error)
        is result.Failure -> failed(result.error.code, result.error.message)
        is result.ApiFailure -> failed(result.error.code, result.error.message)
    }

    /**
     * For example, code 2050 with message m becomes one FormResult("2050", m). A null code or
     * message becomes an empty string, but the exception keeps the raw message.
     */
    private fun failed(code: Int?, message: String?) =
        api.Failure(LoadingMode.Content, IllegalStateException(message), listOf(FormResult(code?.toString().orEmpty(), message.orEmpty())))
}
