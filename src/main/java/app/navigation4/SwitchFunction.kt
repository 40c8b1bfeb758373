package app.navigation4

import android.content.Context
import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.runtime.p1_2
import app.nav.z_2
import app.factory.DefinitionFactory
import app.factory.ViewModelAndDiffFactory
import app.installment.BankInstallmentViewModel
import app.payment.ui.PaymentViewModel
import app.payment.souhoola.SouhoolaOptionsViewModel
import app.valu.options.ValuOptionsViewModel
import app.valu.otp.ValuOtpViewModel
import app.wallet.WalletViewModel
import app.consent.ui.WebViewModel
import app.compat.BaseWrapper
import app.card.CardValidator
import app.placeholder2.PlaceholderViewModel
import app.base.BaseViewModel
import app.payment.jazzcash.JazzCashViewModel
import jazzcashinquiry.JazzCashInquiryViewModel
import app.flow5.PaymentChannelViewModel
import app.oblevia.ObleviaViewModel
import oblevia.otp.ObleviaOtpViewModel
import app.velrator.ui.SouhoolaViewModel
import app.payment.souhoola.otp.SouhoolaOtpViewModel
import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel
import app.premium.PremiumViewModel
import obremex.otp.OmanNetOtpViewModel
import postpay.PostPayViewModel
import tamara.TamaraViewModel
import app.payment.tabby.TabbyViewModel
import app.suspend.GooglePayViewModel
import app.home.callbacks.ViewModelState
import app.di3.ComparatorDispatcher
import app.core.NetworkClient
import app.core.PaymentService
import app.payment.valu.ValuPaymentViewModel
import app.payment.sympl.SymplViewModel
import app.paymentstatus.PaymentStatusViewModel
import app.paymentmethods.PaymentMethodsViewModel
import app.paymentsummary.PaymentSummaryViewModel
import app.paymentconfirmation.PaymentConfirmationViewModel
import app.paymentresult.PaymentResultViewModel
import app.checkout.CheckoutSummaryViewModel
import app.checkout.CheckoutViewModel
import app.payment.easypaisa.EasyPaisaViewModel
import app.paymentweb.PaymentWebViewModel
import app.payment.card.AddressRepository
import app.payment.card.AddressSelectionResult
import app.payment.card.CardRepository
import app.payment.card.CardRepository2
import repository.EasypaisaRepository as ProductRepository
import app.payment.card.CartRepository
import app.payment.card.OrderRepository
import app.payment.card.WalletRepository
import app.payment.card.ApiService2
import repository.BuyNowPayLaterRepository
import app.payment.card.PaymentRepository
import app.payment.card.CheckoutRepository
import app.payment.card.CheckoutDataSource
import app.payment.card.PaymentDataSource
import app.viewutil.ErrorLogger
import app.viewutil.ViewReleaser
import com.google.protobuf.q6_2
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateMessageUiModel
import com.lcw.feature.product.domain.model.product.OptionDescriptionUiModel
import imagefile.ListSerializerProvider

/**
 * One Function1 whose behaviour is chosen by caseIndex. Each branch casts p1 to the type it
 * expects, so a wrong argument type throws ClassCastException. Indices with no case return whether
 * p1 is null.
 */
class SwitchFunction(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Both arguments are ignored; an instance built this way always runs case 20.
     */
    constructor(caseIndex: Int, owner: n1.n_2) : this(20)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
// Returns navDestination.c only when its g.b equals navDestination.b.e, otherwise null. Case 1
// behaves the same.
0 -> {
        val navDestination = p1 as z_2
        ((navDestination.c)?.takeIf { it.g.b == navDestination.b.e })
    }
1 -> {
        val navDestination = p1 as z_2
        ((navDestination.c)?.takeIf { it.g.b == navDestination.b.e })
    }
2 -> {
        val navDestination = p1 as z_2
        (navDestination.b.e)
    }
3 -> {
        val builder = p1 as ix0.i
        builder.c = true
        builder.d = true
        builder.b = true
        builder.f = true
        Unit
    }
4 -> {
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
5 -> {
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
6 -> {
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
7 -> {
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
8 -> {
        val optionDescriptionUiModel = p1 as OptionDescriptionUiModel
        (optionDescriptionUiModel.description)
    }
9 -> {
        val scope = p1 as p1_2
        // TV devices (leanback) get a different value than other devices
        if (!(androidx.compose.runtime.b_2.s(scope, u3.o0_2.b) as Context).packageManager.hasSystemFeature("android.software.leanback")) {
            h1.b_2.c
        } else {
            h1.e_2.b
        }
    }
10 -> {
        val value = p1 as n3.s_2
        // True for every value of i except 2.
        value.i != 2
    }
11 -> {
        (p1 as Float)
        Unit
    }
12 -> {
        val descriptorBuilder = p1 as fx0.a
        // Each name is paired with its own ListSerializerProvider index, 21 to 25, and the names
        // are added in this order.
        fx0.a.a(descriptorBuilder, "JsonPrimitive", ix0.q_2(ListSerializerProvider(21)))
        fx0.a.a(descriptorBuilder, "JsonNull", ix0.q_2(ListSerializerProvider(22)))
        fx0.a.a(descriptorBuilder, "JsonLiteral", ix0.q_2(ListSerializerProvider(23)))
        fx0.a.a(descriptorBuilder, "JsonObject", ix0.q_2(ListSerializerProvider(24)))
        fx0.a.a(descriptorBuilder, "JsonArray", ix0.q_2(ListSerializerProvider(25)))
        Unit
    }
13 -> {
        val map = p1 as Map.Entry<*, *>
        val key = map.key as String
        val element = map.value as ix0.n_2
        val builder = StringBuilder()
        // The key is written through jx0.y_2.a, then a colon and the element, giving key:element.
        jx0.y_2.a(builder, key)
        builder.append(':').append(element).toString()
    }
14 -> {
        val byte = p1 as Byte
        "%02x".format(byte)
    }
15 -> {
        // Cases 15 to 17 never return; they always throw what q6_2.d builds from p1.
        throw q6_2.d(p1)
    }
16 -> {
        throw q6_2.d(p1)
    }
17 -> {
        throw q6_2.d(p1)
    }
18 -> {
        val binding = p1 as ga.a
        // A failure while releasing the root view is logged and not rethrown, so this case always
        // completes with Unit.
        try {
            ViewReleaser.release(binding.root)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        Unit
    }
19 -> {
        val list = p1 as List<*>
        // The list needs at least two Number elements, otherwise indexing throws. Fractions are
        // truncated, e.g. 2.9 becomes 2.
        val toInt = (list[0] as Number).toInt()
        val toInt2 = (list[1] as Number).toInt()
        n1.t_2(toInt, toInt2)
    }
20 -> {
        // The argument is only cast and nothing else is done.
        p1 as g1_2
        Unit
    }
21 -> {
        val uiModel = p1 as ShipmentStateMessageUiModel
        uiModel.text
    }
22 -> {
        val sqLiteStatement = p1 as x9.c_2
        (sqLiteStatement.u0())
    }
23 -> {
        val sqLiteStatement = p1 as x9.c_2
        buildList {
            // Collects column 0 while u0() returns true. toInt keeps the low 32 bits, e.g.
            // 4294967297 becomes 1. Returns an empty list when the first u0() is false.
            while (sqLiteStatement.u0()) {
                (sqLiteStatement.getLong(0).toInt()).let(::add)
            }
        }
    }
24 -> {
        val module = p1 as py0.a
        val rootScope = sy0.a.e
        // These bindings use ny0.c_2 with 1 as the last argument. Case 26 uses that form only for
        // ViewModelState, and ny0.a with 2 for everything else.
        module.a(ny0.c_2(ly0.b_2(rootScope, PaymentService::class, ComparatorDispatcher(27), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, NetworkClient::class, ComparatorDispatcher(28), 1)))
        Unit
    }
25 -> {
        val module = p1 as py0.a
        val rootScope = sy0.a.e
        // Factory indices do not follow the order of the lines, so each class's index must be read
        // from its own line.
        module.a(ny0.c_2(ly0.b_2(rootScope, CardRepository2::class, DefinitionFactory(5), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, CardRepository::class, DefinitionFactory(11), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, AddressRepository::class, DefinitionFactory(12), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, CartRepository::class, DefinitionFactory(13), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, PaymentDataSource::class, ComparatorDispatcher(29), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, ApiService2::class, DefinitionFactory(0), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, AddressSelectionResult::class, DefinitionFactory(1), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, BuyNowPayLaterRepository::class, DefinitionFactory(2), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, PaymentRepository::class, DefinitionFactory(3), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, SouhoolaOtpViewModel::class, DefinitionFactory(4), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, CheckoutRepository::class, DefinitionFactory(6), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, CheckoutDataSource::class, DefinitionFactory(7), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, OrderRepository::class, DefinitionFactory(8), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, ProductRepository::class, DefinitionFactory(9), 1)))
        module.a(ny0.c_2(ly0.b_2(rootScope, WalletRepository::class, DefinitionFactory(10), 1)))
        Unit
    }
26 -> {
        val module = p1 as py0.a
        val rootScope = sy0.a.e
        module.a(ny0.c_2(ly0.b_2(rootScope, ViewModelState::class, DefinitionFactory(24), 1)))
        module.a(ny0.a(ly0.b_2(rootScope, WebViewModel::class, DefinitionFactory(16), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, BaseWrapper::class, DefinitionFactory(28), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, WalletViewModel::class, ViewModelAndDiffFactory(3), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, ValuPaymentViewModel::class, ViewModelAndDiffFactory(4), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, SymplViewModel::class, ViewModelAndDiffFactory(30), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, ValuOptionsViewModel::class, ViewModelAndDiffFactory(6), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, ValuOtpViewModel::class, ViewModelAndDiffFactory(7), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, SouhoolaOptionsViewModel::class, ViewModelAndDiffFactory(8), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, BankInstallmentViewModel::class, ViewModelAndDiffFactory(9), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, ObleviaOtpViewModel::class, ViewModelAndDiffFactory(10), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, CardValidator::class, ViewModelAndDiffFactory(5), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentStatusViewModel::class, ViewModelAndDiffFactory(11), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PlaceholderViewModel::class, ViewModelAndDiffFactory(12), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, BaseViewModel::class, ViewModelAndDiffFactory(13), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, JazzCashViewModel::class, ViewModelAndDiffFactory(14), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, JazzCashInquiryViewModel::class, ViewModelAndDiffFactory(29), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentChannelViewModel::class, ViewModelAndDiffFactory(15), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentMethodsViewModel::class, ViewModelAndDiffFactory(16), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, ObleviaViewModel::class, ViewModelAndDiffFactory(17), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PremiumViewModel::class, DefinitionFactory(14), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentSummaryViewModel::class, DefinitionFactory(15), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, SouhoolaViewModel::class, DefinitionFactory(17), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, SouhoolaTransactionSummaryViewModel::class, DefinitionFactory(18), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentConfirmationViewModel::class, DefinitionFactory(19), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PostPayViewModel::class, DefinitionFactory(20), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, TamaraViewModel::class, DefinitionFactory(21), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, TabbyViewModel::class, DefinitionFactory(22), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentResultViewModel::class, DefinitionFactory(23), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentViewModel::class, DefinitionFactory(25), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, OmanNetOtpViewModel::class, DefinitionFactory(26), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, CheckoutViewModel::class, DefinitionFactory(27), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, CheckoutSummaryViewModel::class, DefinitionFactory(29), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, GooglePayViewModel::class, ViewModelAndDiffFactory(0), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, EasyPaisaViewModel::class, ViewModelAndDiffFactory(1), 2)))
        module.a(ny0.a(ly0.b_2(rootScope, PaymentWebViewModel::class, ViewModelAndDiffFactory(2), 2)))
        Unit
    }
27 -> {
        val list = p1 as List<*>
        // Elements 0 and 1 must already be Int and Float, since these are exact casts with no
        // numeric conversion as in case 19. The list from index 2 onward goes to dx0.n_2.
        o1.b_2(
        list[0] as Int,
        list[1] as Float,
        dx0.n_2(list, 2)
    )
    }
28 -> {
        val sequence = p1 as ow0.h_2
        // Every call returns a new iterator from the sequence.
        sequence.iterator()
    }
else -> {p1==null}
}
}
