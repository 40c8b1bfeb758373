/*
 * Maps an integer kind to one two-argument function: kinds 0–17, 29 and 30 build view models (kind
 * 5 a CardValidator), taking any dependency from a Koin Scope passed as the first argument. Kind
 * 18 turns a pager state passed as the second argument into a list, and kinds 19–28 and all others
 * compare two items and return a Boolean. The kind is fixed at construction, so each instance acts
 * as one lambda. Arguments are cast without checks, so passing the wrong type for a kind throws
 * instead of returning null.
 */
package app.factory

import app.payment.card.CartRepository as AddressRepository
import app.payment.card.ApiService2
import app.payment.card.CardRepository
import app.payment.card.CartRepository
import app.payment.card.CartRepository as CheckoutRepository
import app.payment.card.OrderRepository
import app.payment.card.PaymentRepository
import repository.EasypaisaRepository as ProductRepository
import app.payment.card.WalletRepository
import easypaisaotp.EasypaisaOtpViewModel
import app.payment.easypaisa.EasyPaisaViewModel as EasypaisaViewModel
import app.payment.jazzcash.JazzCashViewModel
import app.payment.souhoola.SouhoolaOptionsViewModel
import app.payment.valu.ValuPaymentViewModel
import app.payment.sympl.SymplViewModel
import app.valu.options.ValuOptionsViewModel
import app.valu.otp.ValuOtpViewModel
import app.suspend.GooglePayViewModel
import app.wallet.WalletViewModel
import app.installment.BankInstallmentViewModel
import app.oblevia.ObleviaViewModel
import oblevia.otp.ObleviaOtpViewModel
import app.success.SuccessFragmentVM as SuccessViewModel
import app.placeholder2.PlaceholderViewModel
import app.base.BaseViewModel
import jazzcashotp.JazzCashOtpViewModel
import jazzcashinquiry.JazzCashInquiryViewModel
import flow.FlowViewModel
import app.card.CardValidator
import androidx.compose.foundation.pager.PagerState as PageState
import ordersummary.OrderSummaryMessage
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implementing Function2 lets an instance stand wherever a two-argument lambda is expected; kind
 * is read on every call and never changes.
 */
class ViewModelAndDiffFactory(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Any kind outside 0 to 30 falls through to the CombineOutFitsUiModel equality check.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {

        // ViewModels (0-17), first argument is the Koin scope
        0 -> GooglePayViewModel((first as Scope).get<OrderRepository>())
        // ProductRepository is an import alias of EasypaisaRepository, so kinds 1, 2 and 16 ask
        // the scope for that same type.
        1 -> EasypaisaViewModel((first as Scope).get<ProductRepository>())
        2 -> EasypaisaOtpViewModel((first as Scope).get<ProductRepository>())
        // CheckoutRepository and AddressRepository are both aliases of CartRepository, so kinds 3,
        // 9, 10, 14, 17 and 29 all resolve the same type from the scope.
        3 -> WalletViewModel((first as Scope).get<CheckoutRepository>())
        4 -> ValuPaymentViewModel((first as Scope).get<PaymentRepository>())
        5 -> CardValidator((first as Scope).get<CardRepository>())
        6 -> ValuOptionsViewModel((first as Scope).get<PaymentRepository>())
        7 -> ValuOtpViewModel((first as Scope).get<PaymentRepository>())
        8 -> SouhoolaOptionsViewModel((first as Scope).get<ApiService2>())
        9 -> BankInstallmentViewModel((first as Scope).get<AddressRepository>())
        10 -> ObleviaOtpViewModel((first as Scope).get<CartRepository>())
        // Kinds 11, 12, 13 and 30 take no dependency and ignore both arguments.
        11 -> SuccessViewModel()
        12 -> PlaceholderViewModel()
        13 -> BaseViewModel()
        14 -> JazzCashViewModel((first as Scope).get<CartRepository>())
        15 -> JazzCashOtpViewModel((first as Scope).get<WalletRepository>())
        16 -> {
            // The repository is resolved and a shared flow created, but neither is passed on
            (first as Scope).get<ProductRepository>()
            val viewModel = FlowViewModel()
            MutableSharedFlow<Any?>()
            viewModel
        }
        17 -> ObleviaViewModel((first as Scope).get<CartRepository>())

        // Saved form of the state: current page, offset clamped to [-0.5, 0.5], page count
        18 -> {
            // Only the second argument is read in this branch; the first is ignored.
            val state = second as PageState
            // For example, page 3 at offset 0.7 with 10 pages is saved as [3, 0.5, 10], while an
            // offset of -0.2 passes through unchanged.
            listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCount)
        }

        // Item comparisons (old item, new item)
        19 -> (first as SelectionListUiModel) == (second as SelectionListUiModel)
        20 -> (first as SelectionListUiModel) == (second as SelectionListUiModel)
        // Kinds 21, 23 and 27 compare one identifying field, so items sharing an optionId, sizeId
        // or key match even when other fields differ; 22, 24 and 28 then compare the whole value.
        21 -> (first as ProductItemColorUiModel).optionId == (second as ProductItemColorUiModel).optionId
        22 -> (first as ProductItemColorUiModel) == (second as ProductItemColorUiModel)
        23 -> (first as HeightComponentUiModel).sizeId == (second as HeightComponentUiModel).sizeId
        24 -> (first as HeightComponentUiModel) == (second as HeightComponentUiModel)
        25 -> (first as SizeComponentUiModel) == (second as SizeComponentUiModel)
        26 -> (first as SizeComponentUiModel) == (second as SizeComponentUiModel)
        27 -> (first as OrderSummaryMessage).key == (second as OrderSummaryMessage).key
        28 -> (first as OrderSummaryMessage) == (second as OrderSummaryMessage)

        // The JazzCash inquiry screen's view model, registered beside the JazzCash one.
        29 -> JazzCashInquiryViewModel((first as Scope).get<CartRepository>())
        // The Sympl screen's view model, registered beside the other SDK view models.
        30 -> SymplViewModel()

        else -> (first as CombineOutFitsUiModel) == (second as CombineOutFitsUiModel)
    }
}
