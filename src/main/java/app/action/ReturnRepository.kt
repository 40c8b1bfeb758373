package app.action

import api.ApiResult
import api.responseResult
import app.amount.mapping.UiModelMapper
import app.basket.mapper.CheckoutModelMapper.Companion.toFenriLixList
import app.basket.mapper.CheckoutModelMapper.Companion.toReturnAddress
import app.basket.mapper.OrderReturnMapper
import app.checkout.orderreturn.GetPageRulesRequest
import com.lcw.feature.checkout.data.service.GeoBlockingService
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import orderreturn.InsertBankAccountRequest

/**
 * The return requests of the return screens' view models: the new IBAN form's rules, the countries and the
 * banks its lists offer, and the account it saves. Each answers one result of a load.
 */
class ReturnRepository @Inject constructor(
    private val service: OrderService,
    private val geoBlockingService: GeoBlockingService,
    private val mapper: OrderReturnMapper,
) {
    /** The form's rules (com.lcw...returnoption.GetPageRule). */
    fun pageRules(): Flow<ApiResult> = flow {
        emit(responseResult("page rules request", { body -> mapper.toPageRule(body) }) { service.getPageRules(GetPageRulesRequest()) })
    }

    /** The countries an account can be opened in, with their codes and IBAN formats (FenriLixList). */
    fun countries(): Flow<ApiResult> = flow {
        emit(responseResult("countries request", { body -> body.toFenriLixList() }) { geoBlockingService.getPhoneAreaCodeByCountryId() })
    }

    /** The banks of a country (GetBankList). */
    fun banks(countryId: Long): Flow<ApiResult> = flow {
        emit(responseResult("bank list request", { body -> UiModelMapper.toBankList(body) }) { service.getBankList(countryId) })
    }

    /** Whether the amounts of the return's items [guidList] must be fetched again (AmountUpdateCheckResponse). */
    fun isAmountUpdateNeeded(guidList: ArrayList<String?>): Flow<ApiResult> = flow {
        emit(responseResult("amount update check request", { body -> body }) { service.isAmountUpdateNeeded(guidList) })
    }

    /** Saves the account that the form's picked and typed entries make (InsertBankAccountUiModel). */
    fun insertBankAccount(entries: ArrayList<LocationEntityUiModel>): Flow<ApiResult> = flow {
        emit(responseResult("insert bank account request", { body -> OrderReturnMapper.toBankAccountList(body) }) {
            service.getInsertBankAccount(InsertBankAccountRequest(entries.toReturnAddress()))
        })
    }
}
