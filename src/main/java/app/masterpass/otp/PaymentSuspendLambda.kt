/*
 * Runs one of several suspend blocks chosen by caseIndex, using the receiver and argument captured
 * at construction. invoke casts both values to the types that branch expects, then does one of
 * these: runs a view model component's call on that component's own context or dispatcher, calls a
 * repository's remote API and returns the answer either raw or mapped, passes a held value to a
 * flow collector, or reads the data store. Each branch's last expression becomes invoke's result.
 * Nothing is shared between instances, and the only state changed here is the Ref cleared in case
 * 27.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.masterpass.otp

import cardform.CardFormViewModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.mirovia.turkiye.view.MPText
import com.obremex.obremex_sdk.data.model.request.InquiryRequest
import com.obremex.obremex_sdk.data.model.request.PayWalletRequest
import com.obremex.obremex_sdk.data.model.request.card.OmanNetConfirmOtpRequest
import com.obremex.obremex_sdk.data.model.request.easypaisa.EasypaisaPayRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaInstallmentsRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaLoanRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaOffersRequest
import com.obremex.obremex_sdk.data.model.request.oblevia.PayObleviaRequest
import com.obremex.obremex_sdk.data.model.request.googlePay.PayGooglePayRequest
import com.obremex.obremex_sdk.data.model.request.jazzCash.JazzCashPayRequest
import com.obremex.obremex_sdk.data.model.request.post_pay.PayPostPayRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3InstallmentPlansRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3PayRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SelectTenureRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3SendOTPRequest
import com.obremex.obremex_sdk.data.model.request.souhoola3.Souhoola3UpdateDownPaymentRequest
import com.obremex.obremex_sdk.data.model.request.tabby.TabbyPayRequest
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraPayRequest
import com.obremex.obremex_sdk.data.model.request.valu.PayValuRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuConfirmOtpRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import com.obremex.obremex_sdk.domain.model.pay.BankInstallmentsBanksListResponse
import kotlinx.coroutines.flow.internal.NULL
import java.net.URLDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import mapper.PayCardMapper
import app.masterpass.MasterpassWebViewModel
import masterpassweb.MasterpassWebViewState
import app.payment.CardUIModel
import repository.BankInstallmentRepository
import repository.BuyNowPayLaterRepository
import app.payment.card.CardRepository
import repository.EasypaisaRepository
import repository.ForsaRepository
import repository.GooglePayRepository
import repository.InquiryRepository
import repository.JazzCashRepository
import repository.Souhoola3Repository
import repository.ValuRepository
import app.payment.card.WalletRepository
import velnerio.VelneRioViewModel
import storage.DataStoreCore
import storage.ReadFailure
import wallet.WalletPayResult

// Each caseIndex is a separate suspend block; receiver and argument are the values it captured.
class PaymentSuspendLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val caseIndex: Int
) : suspend () -> Any? {

    /** The form the checkout's payment hub builds it by (as paymentcalls.PaymentCall): the continuation is not kept. */
    constructor(receiver: Any?, argument: Any?, completion: Any?, caseIndex: Int) : this(receiver, argument, caseIndex)

    /**
     * Builds the store-reading block: receiver is null and the store is the argument. Index 28
     * matches no numbered branch, so invoke falls into the else branch.
     */
    constructor(store: DataStoreCore) : this(null, store, 28)

    /**
     * Each branch casts with as. If the index and the captured values do not match, or a non-null
     * cast meets null, the cast throws before any call is made.
     */
    override suspend fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // withContext suspends until bindText returns on the component's context, and
                // bindText's return value becomes the block's result.
                val masterpass = (receiver as MasterpassTextViewModel).masterpass
                val text = argument as MPText
                withContext(masterpass.context) { masterpass.bindText(text) }
            }
            1 -> {
                val webViewModel = receiver as MasterpassWebViewModel
                val masterpass = webViewModel.masterpass
                val webView = (argument as MasterpassWebViewState).webView
                // If the saved state has no url, an empty string is decoded and loaded.
                val url = webViewModel.savedStateHandle.get<String>("url")
                // Decoding turns percent escapes and plus signs back into characters, so
                // "%2Fpay+now" becomes "/pay now".
                val decodedUrl = URLDecoder.decode(url ?: "", "UTF-8")
                // The dispatcher is cast first, so a value of any other type throws before loadUrl
                // runs.
                withContext(masterpass.dispatcher as CoroutineDispatcher) {
                    masterpass.loadUrl(webView, decodedUrl)
                }
            }
            2 -> {
                val masterpass = (receiver as CardFormViewModel).masterpass
                // Only the card number leaves the UI model, and no other field of the card is
                // passed on.
                val cardNumber = (argument as CardUIModel).cardNumber
                withContext(masterpass.context) { masterpass.submitCardNumber(cardNumber) }
            }
            3 -> {
                // The string argument goes to the API unchanged, and the response is built from
                // four fields of the answer.
                val dto = (receiver as BankInstallmentRepository).remoteDataSource.api
                    .bankInstallmentGetBanks(argument as String)
                // The dto's values go in the response's own order: discounts, the discount flag,
                // the installments and the message.
                BankInstallmentsBanksListResponse(dto.discounts, dto.hasDiscount, dto.bankInstallments, dto.message)
            }
            // Cases 4 to 17, except 10, return the API's answer exactly as received, with no
            // mapping.
            4 -> (receiver as CardRepository).remoteDataSource.api
                .omanNetConfirmOtp(argument as OmanNetConfirmOtpRequest)
            5 -> (receiver as EasypaisaRepository).remoteDataSource.api
                .payEasypaisa(argument as EasypaisaPayRequest)
            6 -> (receiver as ForsaRepository).remoteDataSource.api
                .obleviaInstallments(argument as ObleviaInstallmentsRequest)
            7 -> (receiver as ForsaRepository).remoteDataSource.api
                .obleviaOffers(argument as ObleviaOffersRequest)
            8 -> (receiver as ForsaRepository).remoteDataSource.api
                .obleviaPay(argument as PayObleviaRequest)
            9 -> (receiver as ForsaRepository).remoteDataSource.api
                .obleviaSubmitLoan(argument as ObleviaLoanRequest)
            10 -> {
                (receiver as GooglePayRepository).remoteDataSource.api
                    .payGooglePay(argument as PayGooglePayRequest)
                // The Google Pay response is never mapped; this block always ends with a NullPointerException.
                throw NullPointerException()
            }
            11 -> (receiver as InquiryRepository).remoteDataSource.api
                .paymentInquiry(argument as InquiryRequest)
            12 -> (receiver as JazzCashRepository).remoteDataSource.api
                .payJazzCash(argument as JazzCashPayRequest)
            13 -> (receiver as Souhoola3Repository).remoteDataSource.api
                .souhoola3InstallmentPlans(argument as Souhoola3InstallmentPlansRequest)
            14 -> (receiver as Souhoola3Repository).remoteDataSource.api
                .souhoola3Pay(argument as Souhoola3PayRequest)
            15 -> (receiver as Souhoola3Repository).remoteDataSource.api
                .souhoola3SelectTenure(argument as Souhoola3SelectTenureRequest)
            16 -> (receiver as Souhoola3Repository).remoteDataSource.api
                .souhoola3SendOTP(argument as Souhoola3SendOTPRequest)
            17 -> (receiver as Souhoola3Repository).remoteDataSource.api
                .souhoola3UpdateDownPayment(argument as Souhoola3UpdateDownPaymentRequest)
            18 -> PayCardMapper.toDomain(
                (receiver as BuyNowPayLaterRepository).remoteDataSource.api
                    .payPostPay(argument as PayPostPayRequest)
            )
            19 -> PayCardMapper.toDomain(
                (receiver as BuyNowPayLaterRepository).remoteDataSource.api
                    .payTabby(argument as TabbyPayRequest)
            )
            20 -> PayCardMapper.toDomain(
                (receiver as BuyNowPayLaterRepository).remoteDataSource.api
                    .payTamara(argument as TamaraPayRequest)
            )
            // Only the answer's valuConfig field is returned, and the rest of the answer is
            // dropped.
            21 -> (receiver as ValuRepository).remoteDataSource.api
                .valueGetIntegrationFLags(argument as String).valuConfig
            22 -> PayCardMapper.toDomain(
                (receiver as ValuRepository).remoteDataSource.api
                    .valuPay(argument as PayValuRequest)
            )
            23 -> (receiver as ValuRepository).remoteDataSource.api
                .valuTenuresInquiry(argument as ValuTenureInquiryRequest)
            24 -> PayCardMapper.toDomain(
                (receiver as ValuRepository).remoteDataSource.api
                    .valuConfirmOtp(argument as ValuConfirmOtpRequest)
            )
            // Worked case: pending null, success true, is3dSecure null, redirectUrl null and
            // iframeRedirectionUrl "x" give WalletPayResult(false, null, true, order, null, false,
            // "x").
            25 -> {
                val dto = (receiver as WalletRepository).remoteDataSource.api
                    .payWallet(argument as PayWalletRequest)
                // Null flags from the dto default to false, the two null arguments are never
                // filled from the response, and the redirect address falls back to the iframe's
                // when the answer has none.
                WalletPayResult(
                    dto.pending ?: false,
                    null,
                    dto.success ?: false,
                    dto.order,
                    null,
                    dto.is3dSecure ?: false,
                    dto.redirectUrl ?: dto.iframeRedirectionUrl
                )
            }
            26 -> {
                // The argument supplies both the ids for the call and the fields copied into the
                // new model.
                val product = argument as ProductBoxUiModel
                val productActions = (receiver as VelneRioViewModel).productActions
                // Only name, optionId and productId are copied. Any other constructor parameters
                // take their declared defaults, so no other field of the original reaches
                // productActions.
                val model = ProductBoxUiModel(
                    name = product.name,
                    optionId = product.optionId,
                    productId = product.productId
                )
                // productActions is called as a function with the product id, the option id and
                // the trimmed model, and its return value is the block's result.
                productActions(product.productId, product.optionId, model)
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val lastValue = argument as Ref.ObjectRef<Any?>
                @Suppress("UNCHECKED_CAST")
                val collector = receiver as FlowCollector<Any?>
                // The value is read once before the emit, so the same element that was read is the
                // one converted and emitted.
                val value = lastValue.element
                // The flow library's NULL stands in for a real null inside lastValue, so it is
                // turned back into null before it reaches the collector.
                collector.emit(if (value === NULL) null else value)
                // The element is cleared only after emit returns. A later run then emits null
                // instead of repeating the value. If emit throws, the element keeps its value.
                lastValue.element = null
                // This block's result is always Unit, whatever was emitted.
                Unit
            }
            else -> {
                val store = argument as DataStoreCore
                // The read is called with true, and a successful read's state is returned as it
                // is.
                val state = try {
                    store.readState(true)
                } catch (throwable: Throwable) {
                    // Any throwable from the read becomes a ReadFailure carrying the counter
                    // source's version at the time of the failure, so this branch returns instead
                    // of throwing.
                    ReadFailure(store.counterSource.currentVersion(), throwable)
                }
                // The second value of the pair is true in both outcomes, so only the first value
                // tells a successful read from a ReadFailure.
                Pair(state, true)
            }
        }
    }
}
