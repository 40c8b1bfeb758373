/*
 * Wraps the auth fetches in loaders that return UI models. Each loader runs its fetch on
 * Dispatchers.IO through withContext, then converts the value inside Success or RetryResult with
 * UiModelMapper or the guest register mapper. A RetryResult keeps its original error field and
 * only its value is converted, while Failure and ApiFailure are returned unchanged. The repository
 * is passed to each fetch twice, serving as both the exception mapper and the settings.
 */
package app.auth2

import account.register.GuestRegister
import app.amount.mapping.AuthMappers
import app.amount.mapping.UiModelMapper
import app.basket.BasketUiModel
import app.cart.TypeUiModel
import app.customer.CustomerDetailResponse
import app.login.model.Customer
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import app.serializers.ShoppingCartSummaryResponse
import app.user.initialize.FavoriteOptionListResponse
import app.user.preregister.BasketModel
import com.lcw.feature.user.domain.auth.model.initialize.FavoriteOptionListUiModel
import guestregister.GuestRegisterResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the customer detail and maps only its customer field; a null response value reaches
 * toCustomer as null rather than being rejected here.
 */
private suspend fun loadCustomer(
    settings: PasswordRepository
): ApiResult<Customer> {
    val result: ApiResult<CustomerDetailResponse> = withContext(Dispatchers.IO) {
        fetchCustomerDetail(settings, settings)
    }
    // This when has no else branch yet compiles as an expression, so ApiResult is closed to these
    // four kinds. Adding a kind stops every loader here from compiling until it handles the new
    // kind.
    return when (result) {
        is Success -> {
            val nonNullData: CustomerDetailResponse? = result.value
            Success(UiModelMapper.toCustomer(nonNullData?.customer))
        }
        is RetryResult -> {
            val nonNullData: CustomerDetailResponse? = result.value
            RetryResult(UiModelMapper.toCustomer(nonNullData?.customer), result.error)
        }
        is Failure -> result
        is ApiFailure -> result
    }
}

private suspend fun loadFavoriteOptions(
    settings: PasswordRepository
): ApiResult<FavoriteOptionListUiModel> {
    val result: ApiResult<FavoriteOptionListResponse> = withContext(Dispatchers.IO) {
        fetchFavoriteOptions(settings, settings)
    }
    return when (result) {
        is Success -> Success(UiModelMapper.toFavoriteOptions(result.value))
        is RetryResult -> RetryResult(
            UiModelMapper.toFavoriteOptions(result.value),
            result.error
        )
        is Failure -> result
        is ApiFailure -> result
    }
}

private suspend fun loadShoppingCartSummary(
    settings: PasswordRepository
): ApiResult<TypeUiModel> {
    val result: ApiResult<ShoppingCartSummaryResponse> = withContext(Dispatchers.IO) {
        fetchShoppingCartSummary(settings, settings)
    }
    return when (result) {
        is Success -> Success(UiModelMapper.toShoppingCartSummary(result.value))
        is RetryResult -> RetryResult(
            UiModelMapper.toShoppingCartSummary(result.value),
            result.error
        )
        is Failure -> result
        is ApiFailure -> result
    }
}

private suspend fun registerGuestWithEmail(
    settings: PasswordRepository,
    email: String,
    marketingConsent: Boolean?
): ApiResult<GuestRegister> {
    val result: ApiResult<GuestRegisterResponse> = withContext(Dispatchers.IO) {
        guestRegisterWithEmail(settings, settings, email, marketingConsent)
    }
    // settings.mappers must be an AuthMappers, or this cast throws ClassCastException, which
    // nothing here catches. The cast runs only after the network call has finished.
    val mappers: AuthMappers = settings.mappers as AuthMappers
    return when (result) {
        is Success -> {
            val response: GuestRegisterResponse? = result.value
            Success(mappers.guestRegisterMapper.map(response))
        }
        is RetryResult -> {
            val response: GuestRegisterResponse? = result.value
            RetryResult(mappers.guestRegisterMapper.map(response), result.error)
        }
        is Failure -> result
        is ApiFailure -> result
    }
}

private suspend fun preRegisterGuest(
    settings: PasswordRepository,
    phone: String,
    marketingConsent: Boolean?
): ApiResult<BasketUiModel> {
    val result: ApiResult<BasketModel> = withContext(Dispatchers.IO) {
        // Success and RetryResult values both go through toBasketUiModel, so on a retry the caller
        // still gets a basket UI model next to the action.
        preGuestRegisterWithPhone(settings, settings, phone, marketingConsent)
    }
    return when (result) {
        is Success -> Success(UiModelMapper.toBasketUiModel(result.value))
        is RetryResult -> RetryResult(
            UiModelMapper.toBasketUiModel(result.value),
            result.error
        )
        is Failure -> result
        is ApiFailure -> result
    }
}
