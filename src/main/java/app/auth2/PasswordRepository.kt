package app.auth2

import app.amount.mapping.AuthMappers
import app.coroutines.Basket
import app.coroutines.State2
import app.error.ErrorMapper
import app.favorite2.OrderCriteria
import checkout.basket.ApplyCouponRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.user.data.service.AuthService
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import locale.LocaleHelper
import app.collect.ResultOf
import app.locale.LanguageSettings
import app.user.preregister.PreRegisterRequest
import app.user.preregister.PreRegisterResponse
import guest.register.model.PreGuestRegisterRequest
import retrofit2.Response

/**
 * Extends ErrorMapper, so one instance serves as both repository and resultHandler for
 * PasswordRequest.
 */
class PasswordRepository @Inject constructor(
    val scope: CoroutineDispatcher,
    val autService: Lazy<AuthService>,
    val localeHelper: LocaleHelper,
    val settings: AuthMappers,
    val basketService: Lazy<BasketService>,
) : ErrorMapper() {

    private val orderCriteria = MutableStateFlow<List<OrderCriteria>>(emptyList())

    /** Applies a coupon to the basket ([itemId] the basket's type, [storeId] the wish list's id); the basket after it. */
    suspend fun applyCoupon(couponCode: String, itemId: Int?, storeId: String?): State2<Basket?> {
        val response = basketService.get().applyCoupon(ApplyCouponRequest(listOf(couponCode), storeId, itemId))
        return if (response.isSuccessful) State2.Success(response.body())
        else State2.Error(IllegalStateException("applyCoupon failed: HTTP ${response.code()}"))
    }

    /** The stored sort criteria of a customer's favourites under a filter, a page of them. */
    fun executeGetOrderCriteria(filterId: Long?, userId: Long, pageSize: Long?, offset: Long): Flow<List<OrderCriteria>> =
        orderCriteria.map { all ->
            all.filter { it.userId == userId && it.filterId == filterId }
                .drop(offset.toInt())
                .let { if (pageSize != null) it.take(pageSize.toInt()) else it }
        }

    /** Stores sort criteria of the favourites, replacing those of the same customer and filter. */
    fun executeCreateFavoriteOrder(vararg order: OrderCriteria) {
        val keys = order.map { it.userId to it.filterId }.toSet()
        orderCriteria.value = orderCriteria.value.filterNot { (it.userId to it.filterId) in keys } + order
    }

    /**
     * A guest's pre-registration by phone number [login] (AuthFlowRepository.loginFlow): the server sends the guest a
     * code; the answer's validation type (how the code is to be confirmed).
     */
    suspend fun loginProfile(login: String, requestExistanceCheck: Boolean?): ResultOf<String> =
        preRegisterResult(autService.get().preGuestRegister(PreGuestRegisterRequest(login, requestExistanceCheck))) {
            it.result?.validationType
        }

    /**
     * A customer's pre-registration (AuthFlowRepository.updateProfileFlow): the register form, in the request's
     * order, in the shown language; whether the contact is already confirmed.
     */
    suspend fun updateProfile(
        email: String, areaCode: String, phoneNumber: String, password: String, contract: Boolean?,
        alertMeWithEmail: Boolean?, alertMeWithSms: Boolean?, alertMeWithCall: Boolean?, isIlluminatingTextShowed: Boolean?,
    ): ResultOf<Boolean> = preRegisterResult(
        autService.get().preRegister(
            PreRegisterRequest(
                email = email, languageId = (localeHelper as LanguageSettings).languageId, areaCode = areaCode,
                phoneNumber = phoneNumber, password = password, contract = contract, alertMeWithEmail = alertMeWithEmail,
                alertMeWithSms = alertMeWithSms, alertMeWithCall = alertMeWithCall,
                isIlluminatingTextShowed = isIlluminatingTextShowed,
            ),
        ),
    ) { it.result?.isConfirmed }

    /** A pre-registration answer as a result: [data] of a successful body, else the failure with its status. */
    private fun <T> preRegisterResult(response: Response<PreRegisterResponse>, data: (PreRegisterResponse) -> T?): ResultOf<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null && data(body) != null) ResultOf.Success(data(body)!!)
        else ResultOf.Error(IllegalStateException(body?.status?.getMessage() ?: "pre-registration failed: HTTP ${response.code()}"))
    }
}
