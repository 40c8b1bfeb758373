/*
 * Builds one dependency for a Koin definition, choosing what to build from the kind fixed at
 * construction. Each call resolves any needed dependency from the scope with no qualifier or
 * parameters, casts it, and constructs a new object around it. Several kinds consume types that
 * other kinds produce, so those kinds must be registered where the scope can reach them, or
 * scope.get fails at resolution time. Some imports rename the same class, so different kinds can
 * build the same type.
 */
package app.factory

import app.compat.BaseWrapper
import app.consent.ui.WebViewModel
import fail.FailResultViewModel as ErrorViewModel
import app.filter.FilterViewModel
import app.home.callbacks.ViewModelState
import app.core.NetworkClient
import app.core.PaymentService
import app.payment.tabby.TabbyViewModel
import app.payment.ui.PaymentViewModel
import app.payment.souhoola.otp.SouhoolaOtpViewModel
import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel
import app.velrator.ui.SouhoolaViewModel
import app.premium.PremiumViewModel
import app.payment.card.CartRepository as AddressRepository
import app.payment.card.ApiService2
import app.payment.card.CartRepository as CardPointInfo
import app.payment.card.CardRepository
import app.payment.card.CardRepository2
import app.payment.card.CartRepository as CheckoutRepository
import app.repository.FilterUi
import app.payment.card.LogUtil
import app.payment.card.OrderRepository
import app.payment.card.PaymentRepository
import repository.EasypaisaRepository as ProductRepository
import repository.BuyNowPayLaterRepository
import repository.IntentionRepository as ViewEventFlow
import app.payment.card.WalletRepository
import app.payment.card.CartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.MutableStateFlow
import obremex.otp.OmanNetOtpViewModel
import obremex.sdk.ui.OmanNetOtpViewModelBase
import obremex.sdk.ui.ObremexViewModel
import postpay.PostPayViewModel
import tamara.TamaraViewModel
import analytics.base.AnalyticsReporter as HeaderViewModel

/**
 * Any kind outside 0 to 28 reaches the else branch and builds OmanNetOtpViewModelBase.
 */
class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The parameters holder is ignored; everything comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        when (kind) {
            // The ApiService2 built here is the type that kinds 4 and 17 ask scope.get for.
            0 -> return ApiService2(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            1 -> {
                // The dependency is resolved even though it is not passed on
                scope.get<Any>(NetworkClient::class, null, null) as NetworkClient
                return FilterUi()
            }
            // Kinds 21 and 22 ask scope.get for BuyNowPayLaterRepository, the type built by kind 2.
            2 -> return BuyNowPayLaterRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            // NetworkClient is the dependency for most entries; kinds 0 to 3 and 6 to 13 each
            // resolve it again on every call.
            3 -> return PaymentRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            4 -> return SouhoolaOtpViewModel(scope.get<Any>(ApiService2::class, null, null) as ApiService2)
            5 -> return CardRepository2(scope.get<Any>(PaymentService::class, null, null) as PaymentService)
            // CheckoutRepository, AddressRepository and CardPointInfo are all imports of
            // CartRepository, so kinds 6, 12 and 13 build the same class, which is the type kinds
            // 18 and 20 request.
            6 -> return CheckoutRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            // ViewEventFlow is an import alias of IntentionRepository.
            7 -> return ViewEventFlow(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            8 -> return OrderRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            // ProductRepository is an import alias of EasypaisaRepository.
            9 -> return ProductRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            10 -> return WalletRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            11 -> return CardRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            12 -> return AddressRepository(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            13 -> return CardPointInfo(scope.get<Any>(NetworkClient::class, null, null) as NetworkClient)
            14 -> {
                // The value from scope.get is cast and dropped, and the cast still throws
                // ClassCastException if it is not a LogUtil.
                scope.get<Any>(LogUtil::class, null, null) as LogUtil
                return PremiumViewModel()
            }
            // ErrorViewModel is FailResultViewModel renamed on import; like kind 14, this kind
            // requires a LogUtil in the scope even though the built object does not receive it.
            15 -> {
                scope.get<Any>(LogUtil::class, null, null) as LogUtil
                val viewModel = ErrorViewModel()
                MutableStateFlow<Any?>(null)
                return viewModel
            }
            // Kinds 16 and 26 ask for CardRepository (kind 11), kind 25 for PaymentRepository (kind
            // 3), and the default branch for CardRepository2 (kind 5).
            16 -> return WebViewModel(scope.get<Any>(CardRepository::class, null, null) as CardRepository)
            17 -> return SouhoolaViewModel(scope.get<Any>(ApiService2::class, null, null) as ApiService2)
            18 -> return SouhoolaTransactionSummaryViewModel(scope.get<Any>(CartRepository::class, null, null) as CartRepository)
            19 -> {
                // FilterUi is the type kind 1 builds, so kind 1 must be reachable from this scope.
                scope.get<Any>(FilterUi::class, null, null) as FilterUi
                return FilterViewModel()
            }
            20 -> return PostPayViewModel(scope.get<Any>(CartRepository::class, null, null) as CartRepository)
            // The Tamara and Tabby view models receive the same repository type; this factory
            // creates that type only when kind 2 is invoked.
            21 -> return TamaraViewModel(scope.get<Any>(BuyNowPayLaterRepository::class, null, null) as BuyNowPayLaterRepository)
            22 -> return TabbyViewModel(scope.get<Any>(BuyNowPayLaterRepository::class, null, null) as BuyNowPayLaterRepository)
            // HeaderViewModel is AnalyticsReporter renamed on import; kinds 23, 24, 27 and 28 call
            // nothing on the scope, so they cannot fail on resolution.
            23 -> return HeaderViewModel()
            24 -> return ViewModelState()
            25 -> return PaymentViewModel(scope.get<Any>(PaymentRepository::class, null, null) as PaymentRepository)
            26 -> return OmanNetOtpViewModel(scope.get<Any>(CardRepository::class, null, null) as CardRepository)
            27 -> return ObremexViewModel()
            28 -> return BaseWrapper()
            else -> return OmanNetOtpViewModelBase(scope.get<Any>(CardRepository2::class, null, null) as CardRepository2)
        }
    }
}
