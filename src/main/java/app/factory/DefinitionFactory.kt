package app.factory

import app.compat.BaseWrapper
import app.consent.ui.WebViewModel
import app.error.ErrorViewModel
import app.filter.FilterViewModel
import app.home.callbacks.ViewModelState
import app.network.NetworkClient
import app.network.PaymentService
import app.payment.tabby.TabbyViewModel
import app.payment.ui.PaymentViewModel
import app.payment.souhoola.otp.SouhoolaOtpViewModel
import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel
import app.velrator.ui.SouhoolaViewModel
import app.premium.PremiumViewModel
import app.repository.AddressRepository
import app.payment.card.ApiService2
import app.repository.CardPointInfo
import app.payment.card.CardRepository
import app.payment.card.CardRepository2
import app.payment.card.CheckoutRepository
import app.repository.FilterUi
import app.repository.LogUtil
import app.payment.card.OrderRepository
import app.payment.card.PaymentRepository
import repository.EasypaisaRepository as ProductRepository
import repository.BuyNowPayLaterRepository
import app.repository.ViewEventFlow
import app.payment.card.WalletRepository
import app.payment.card.CartRepository
import org.koin.core.scope.Scope
import obremex.otp.OmanNetOtpViewModel
import obremex.sdk.ui.OmanNetOtpViewModelBase
import obremex.sdk.ui.ObremexViewModel
import postpay.PostPayViewModel
import tamara.TamaraViewModel
import ui.header.HeaderViewModel
import kotlin.jvm.functions.Function2

/**
 * kind picks what to build: 0 to 28 map to fixed types, and every other value, negatives included,
 * builds OmanNetOtpViewModelBase. Every branch returns a new non-null instance.
 */
class DefinitionFactory(private val kind: Int) : Function2<Scope, qy0.a, Any?> {
    override fun invoke(scope: Scope, parameters: qy0.a): Any? {
        when (kind) {
            // The ApiService2 built here is the type that kinds 4 and 17 ask scope.a for.
            0 -> return ApiService2(scope.a(null, NetworkClient::class, null) as NetworkClient)
            1 -> {
                // The dependency is resolved even though it is not passed on
                scope.a(null, NetworkClient::class, null) as NetworkClient
                return FilterUi()
            }
            // Kinds 21 and 22 ask scope.a for BuyNowPayLaterRepository, the type built by kind 2.
            2 -> return BuyNowPayLaterRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            3 -> return PaymentRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            4 -> return SouhoolaOtpViewModel(scope.a(null, ApiService2::class, null) as ApiService2)
            5 -> return CardRepository2(scope.a(null, PaymentService::class, null) as PaymentService)
            6 -> return CheckoutRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            7 -> return ViewEventFlow(scope.a(null, NetworkClient::class, null) as NetworkClient)
            8 -> return OrderRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            9 -> return ProductRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            10 -> return WalletRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            11 -> return CardRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            12 -> return AddressRepository(scope.a(null, NetworkClient::class, null) as NetworkClient)
            13 -> return CardPointInfo(scope.a(null, NetworkClient::class, null) as NetworkClient)
            14 -> {
                // The value from scope.a is cast and dropped, and the cast still throws
                // ClassCastException if it is not a LogUtil.
                scope.a(null, LogUtil::class, null) as LogUtil
                return PremiumViewModel()
            }
            15 -> {
                scope.a(null, LogUtil::class, null) as LogUtil
                val viewModel = ErrorViewModel()
                // This call runs after ErrorViewModel is constructed and before it is returned.
                vw0.p0_2.c(null)
                return viewModel
            }
            // Kinds 16 and 26 ask for CardRepository (kind 11), kind 25 for PaymentRepository (kind
            // 3), and the default branch for CardRepository2 (kind 5).
            16 -> return WebViewModel(scope.a(null, CardRepository::class, null) as CardRepository)
            17 -> return SouhoolaViewModel(scope.a(null, ApiService2::class, null) as ApiService2)
            18 -> return SouhoolaTransactionSummaryViewModel(scope.a(null, CartRepository::class, null) as CartRepository)
            19 -> {
                // FilterUi is built by kind 1. Here it is only cast and dropped.
                scope.a(null, FilterUi::class, null) as FilterUi
                return FilterViewModel()
            }
            20 -> return PostPayViewModel(scope.a(null, CartRepository::class, null) as CartRepository)
            21 -> return TamaraViewModel(scope.a(null, BuyNowPayLaterRepository::class, null) as BuyNowPayLaterRepository)
            22 -> return TabbyViewModel(scope.a(null, BuyNowPayLaterRepository::class, null) as BuyNowPayLaterRepository)
            23 -> return HeaderViewModel()
            24 -> return ViewModelState()
            25 -> return PaymentViewModel(scope.a(null, PaymentRepository::class, null) as PaymentRepository)
            26 -> return OmanNetOtpViewModel(scope.a(null, CardRepository::class, null) as CardRepository)
            27 -> return ObremexViewModel()
            28 -> return BaseWrapper()
            else -> return OmanNetOtpViewModelBase(scope.a(null, CardRepository2::class, null) as CardRepository2)
        }
    }
}
