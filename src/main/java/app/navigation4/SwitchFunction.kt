/*
 * Dispatches one Function1 on caseIndex to unrelated small actions: navigation destination
 * lookups, kotlinx.serialization Json and descriptor setup, string formatting, SQLite row reading,
 * Compose state construction and Koin module registration. Each call first casts p1 to the type
 * its case expects, so an argument of the wrong type throws ClassCastException rather than falling
 * through to another case. The object holds no state besides caseIndex, so calls are independent
 * and may be repeated. Cases 24 to 26 only add definitions to the Module they receive; Koin
 * creates the instances later, when they are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class, ExperimentalFoundationApi::class)

package app.navigation4

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.PivotBringIntoViewSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.LocalContext
import androidx.sqlite.SQLiteStatement
import androidx.viewbinding.ViewBinding
import ix0.q_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope as g1_2
import androidx.compose.runtime.CompositionLocalAccessorScope as p1_2
import androidx.navigation.NavDestination as z_2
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
import jazzcashotp.JazzCashOtpViewModel as PaymentChannelViewModel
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
import app.success.SuccessFragmentVM as PaymentStatusViewModel
import flow.FlowViewModel as PaymentMethodsViewModel
import fail.FailResultViewModel as PaymentSummaryViewModel
import app.filter.FilterViewModel as PaymentConfirmationViewModel
import analytics.base.AnalyticsReporter as PaymentResultViewModel
import obremex.sdk.ui.OmanNetOtpViewModelBase as CheckoutSummaryViewModel
import obremex.sdk.ui.ObremexViewModel as CheckoutViewModel
import app.payment.easypaisa.EasyPaisaViewModel
import easypaisaotp.EasypaisaOtpViewModel as PaymentWebViewModel
import app.payment.card.CartRepository as AddressRepository
import app.repository.FilterUi as AddressSelectionResult
import app.payment.card.CardRepository
import app.payment.card.CardRepository2
import repository.EasypaisaRepository as ProductRepository
import app.payment.card.CartRepository
import app.payment.card.OrderRepository
import app.payment.card.WalletRepository
import app.payment.card.ApiService2
import repository.BuyNowPayLaterRepository
import app.payment.card.PaymentRepository
import app.payment.card.CartRepository as CheckoutRepository
import repository.IntentionRepository as CheckoutDataSource
import app.payment.card.LogUtil as PaymentDataSource
import app.viewutil.ErrorLogger
import app.viewutil.ViewReleaser
import com.google.protobuf.q6_2
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateMessageUiModel
import com.lcw.feature.product.domain.model.product.OptionDescriptionUiModel
import imagefile.ListSerializerProvider

/**
 * Each instance is bound to one case for its whole life, and the object can be passed wherever a
 * one-argument lambda taking and returning Any? is expected.
 */
class SwitchFunction(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Builds an instance fixed to case 20, so invoke only checks that its argument is a g1_2 and
     * returns Unit.
     */
    constructor(caseIndex: Int, owner: LazyListState) : this(20)

    /**
     * Results come back as Any?, so Int and Boolean results are boxed and side-effect cases return
     * Unit; callers cast to what their case produces. Any caseIndex outside 0 to 28, for example
     * 29 or -1, returns whether p1 is null.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
0 -> {
        // Yields the parent graph only when this destination is that graph's start destination.
        // For example, a parent start of 5 and an id of 5 gives the parent, an id of 7 gives null,
        // and a destination with no parent also gives null.
        val navDestination = p1 as z_2
        ((navDestination.parent)?.takeIf { it.startDestinationId == navDestination.id })
    }
1 -> {
        // Same lookup as case 0: the parent when this destination is its start destination,
        // otherwise null.
        val navDestination = p1 as z_2
        ((navDestination.parent)?.takeIf { it.startDestinationId == navDestination.id })
    }
2 -> {
        // Returns the destination's numeric id, boxed as Int.
        val navDestination = p1 as z_2
        (navDestination.id)
    }
3 -> {
        val builder = p1 as JsonBuilder
        // Keys in the input that match no property are skipped instead of failing the decode.
        builder.ignoreUnknownKeys = true
        // Lenient mode accepts relaxed JSON such as unquoted string values.
        builder.isLenient = true
        // Properties holding null are written out explicitly when encoding.
        builder.explicitNulls = true
        // A null for a non-nullable property with a default, or an unknown enum value, is replaced
        // by that property's default.
        builder.coerceInputValues = true
        Unit
    }
4 -> {
        // Joins first, a colon and a space, then second. The as cast binds tighter than +, so
        // second is cast before the join. Pair("Accept", "json") gives "Accept: json"; a null or
        // non-String component makes its cast throw.
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
5 -> {
        // Identical to case 4; Pair("a", "b") gives "a: b".
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
6 -> {
        // Identical to case 4, with the same casts and the same failure on a non-String component.
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
7 -> {
        // Identical to case 4, with the same casts and the same failure on a non-String component.
        val pair = p1 as Pair<*, *>
        (pair.first as String) + ": " + pair.second as String
    }
8 -> {
        // Maps the model to its description property.
        val optionDescriptionUiModel = p1 as OptionDescriptionUiModel
        (optionDescriptionUiModel.description)
    }
9 -> {
        // The context is read through the accessor scope's LocalContext, and the feature lookup
        // runs again on every call with no caching.
        val scope = p1 as p1_2
        // TV devices (leanback) get a different value than other devices
        if (!(with(scope) { LocalContext.currentValue }).packageManager.hasSystemFeature("android.software.leanback")) {
            BringIntoViewSpec.DefaultBringIntoViewSpec
        } else {
            PivotBringIntoViewSpec
        }
    }
10 -> {
        // The result is true for every i other than 2, so only the value 2 yields false.
        val value = p1 as n3.s_2
        value.i != 2
    }
11 -> {
        (p1 as Float)
        Unit
    }
12 -> {
        // Element order fixes the descriptor indices 0 to 4 for these five names, so reordering
        // the calls changes the indices. Adding the same name twice makes element() throw. Each
        // serializer is passed through q_2 around ListSerializerProvider cases 21 to 25.
        val descriptorBuilder = p1 as ClassSerialDescriptorBuilder
        descriptorBuilder.element("JsonPrimitive", q_2(ListSerializerProvider(21)))
        descriptorBuilder.element("JsonNull", q_2(ListSerializerProvider(22)))
        descriptorBuilder.element("JsonLiteral", q_2(ListSerializerProvider(23)))
        descriptorBuilder.element("JsonObject", q_2(ListSerializerProvider(24)))
        descriptorBuilder.element("JsonArray", q_2(ListSerializerProvider(25)))
        Unit
    }
13 -> {
        val map = p1 as Map.Entry<*, *>
        val key = map.key as String
        val element = map.value as JsonElement
        // An entry "id" mapped to JsonPrimitive(1) gives "id":1. A string primitive keeps its own
        // quotes, so "id" mapped to "x" gives "id":"x".
        val builder = StringBuilder()
        // The key is written quoted (printQuoted), then a colon and the element, giving "key":element.
        builder.printQuoted(key)
        builder.append(':').append(element).toString()
    }
14 -> {
        // Produces two lowercase hex digits, zero-padded. Negative bytes are shown unsigned, so 10
        // gives 0a and -1 gives ff.
        val byte = p1 as Byte
        "%02x".format(byte)
    }
15 -> {
        // Cases 15 to 17 never return normally; each throws the Throwable that q6_2.d returns for
        // p1.
        throw q6_2.d(p1)
    }
16 -> {
        // Same throw as case 15.
        throw q6_2.d(p1)
    }
17 -> {
        // Same throw as case 15.
        throw q6_2.d(p1)
    }
18 -> {
        val binding = p1 as ViewBinding
        // Any Throwable from releasing the root view, Errors included, is logged and swallowed, so
        // the caller always gets Unit.
        try {
            ViewReleaser.release(binding.root)
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
        Unit
    }
19 -> {
        // Elements 0 and 1 may be any Number and are truncated to Int to serve as the first
        // visible item index and its scroll offset. For example, listOf(4L, 120.7) builds
        // LazyListState(4, 120). A list with fewer than two elements throws
        // IndexOutOfBoundsException.
        val list = p1 as List<*>
        val toInt = (list[0] as Number).toInt()
        val toInt2 = (list[1] as Number).toInt()
        LazyListState(toInt, toInt2)
    }
20 -> {
        // Only checks the type; anything other than a g1_2 throws, and nothing else happens.
        p1 as g1_2
        Unit
    }
21 -> {
        val uiModel = p1 as ShipmentStateMessageUiModel
        // Maps the model to its text property.
        uiModel.text
    }
22 -> {
        // step() advances to the next row and returns true while a row is available, so each call
        // moves the statement forward by one row.
        val sqLiteStatement = p1 as SQLiteStatement
        (sqLiteStatement.step())
    }
23 -> {
        // Each pass of the loop reads the row that step() just moved to, so no row is read twice
        // or skipped.
        val sqLiteStatement = p1 as SQLiteStatement
        buildList {
            // Collects column 0 while step() returns true. toInt keeps the low 32 bits, e.g.
            // 4294967297 becomes 1. Returns an empty list when the first step() is false.
            while (sqLiteStatement.step()) {
                (sqLiteStatement.getLong(0).toInt()).let(::add)
            }
        }
    }
24 -> {
        val module = p1 as Module
        // All definitions in cases 24 to 26 use the root scope qualifier, so they resolve from the
        // root scope rather than from a custom scope.
        val rootScope = ScopeRegistry.rootScopeQualifier
        // These bindings are singletons. Case 26 makes only ViewModelState one, and factories of
        // everything else.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, PaymentService::class, null, ComparatorDispatcher(27), Kind.Singleton)))
        // BeanDefinition takes the registered type second, no qualifier name (null) third, and
        // fourth the lambda Koin calls to build the instance, here ComparatorDispatcher cases 27
        // and 28.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, NetworkClient::class, null, ComparatorDispatcher(28), Kind.Singleton)))
        Unit
    }
25 -> {
        val module = p1 as Module
        // A single definition builds its instance on the first request and returns that same
        // instance on every later request of the type.
        val rootScope = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, CardRepository2::class, null, DefinitionFactory(5), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, CardRepository::class, null, DefinitionFactory(11), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, AddressRepository::class, null, DefinitionFactory(12), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, CartRepository::class, null, DefinitionFactory(13), Kind.Singleton)))
        // This one type takes its definition from ComparatorDispatcher instead of
        // DefinitionFactory.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, PaymentDataSource::class, null, ComparatorDispatcher(29), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, ApiService2::class, null, DefinitionFactory(0), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, AddressSelectionResult::class, null, DefinitionFactory(1), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, BuyNowPayLaterRepository::class, null, DefinitionFactory(2), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, PaymentRepository::class, null, DefinitionFactory(3), Kind.Singleton)))
        // It is registered as a singleton here, so every request shares one instance.
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, SouhoolaOtpViewModel::class, null, DefinitionFactory(4), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, CheckoutRepository::class, null, DefinitionFactory(6), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, CheckoutDataSource::class, null, DefinitionFactory(7), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, OrderRepository::class, null, DefinitionFactory(8), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, ProductRepository::class, null, DefinitionFactory(9), Kind.Singleton)))
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, WalletRepository::class, null, DefinitionFactory(10), Kind.Singleton)))
        Unit
    }
26 -> {
        val module = p1 as Module
        val rootScope = ScopeRegistry.rootScopeQualifier
        module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootScope, ViewModelState::class, null, DefinitionFactory(24), Kind.Singleton)))
        // A factory definition builds a new instance on every request, so two consumers that each
        // ask for this type never share state.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, WebViewModel::class, null, DefinitionFactory(16), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, BaseWrapper::class, null, DefinitionFactory(28), Kind.Factory)))
        // From here on, each type's definition is ViewModelAndDiffFactory or DefinitionFactory
        // with a case number. Koin calls that lambda on each request to create the instance.
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, WalletViewModel::class, null, ViewModelAndDiffFactory(3), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ValuPaymentViewModel::class, null, ViewModelAndDiffFactory(4), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SymplViewModel::class, null, ViewModelAndDiffFactory(30), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ValuOptionsViewModel::class, null, ViewModelAndDiffFactory(6), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ValuOtpViewModel::class, null, ViewModelAndDiffFactory(7), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SouhoolaOptionsViewModel::class, null, ViewModelAndDiffFactory(8), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, BankInstallmentViewModel::class, null, ViewModelAndDiffFactory(9), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ObleviaOtpViewModel::class, null, ViewModelAndDiffFactory(10), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CardValidator::class, null, ViewModelAndDiffFactory(5), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentStatusViewModel::class, null, ViewModelAndDiffFactory(11), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PlaceholderViewModel::class, null, ViewModelAndDiffFactory(12), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, BaseViewModel::class, null, ViewModelAndDiffFactory(13), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, JazzCashViewModel::class, null, ViewModelAndDiffFactory(14), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, JazzCashInquiryViewModel::class, null, ViewModelAndDiffFactory(29), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentChannelViewModel::class, null, ViewModelAndDiffFactory(15), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentMethodsViewModel::class, null, ViewModelAndDiffFactory(16), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, ObleviaViewModel::class, null, ViewModelAndDiffFactory(17), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PremiumViewModel::class, null, DefinitionFactory(14), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentSummaryViewModel::class, null, DefinitionFactory(15), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SouhoolaViewModel::class, null, DefinitionFactory(17), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, SouhoolaTransactionSummaryViewModel::class, null, DefinitionFactory(18), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentConfirmationViewModel::class, null, DefinitionFactory(19), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PostPayViewModel::class, null, DefinitionFactory(20), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, TamaraViewModel::class, null, DefinitionFactory(21), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, TabbyViewModel::class, null, DefinitionFactory(22), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentResultViewModel::class, null, DefinitionFactory(23), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentViewModel::class, null, DefinitionFactory(25), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, OmanNetOtpViewModel::class, null, DefinitionFactory(26), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CheckoutViewModel::class, null, DefinitionFactory(27), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, CheckoutSummaryViewModel::class, null, DefinitionFactory(29), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, GooglePayViewModel::class, null, ViewModelAndDiffFactory(0), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, EasyPaisaViewModel::class, null, ViewModelAndDiffFactory(1), Kind.Factory)))
        module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootScope, PaymentWebViewModel::class, null, ViewModelAndDiffFactory(2), Kind.Factory)))
        Unit
    }
27 -> {
        // A list with only two elements still builds the state; it fails only when the page count
        // is first read and list[2] is missing.
        val list = p1 as List<*>
        // Elements 0 and 1 must already be Int and Float, since these are exact casts with no
        // numeric conversion as in case 19. Element 2 is the page count, read when asked for.
        PagerState(
        list[0] as Int,
        list[1] as Float,
        { list[2] as Int }
    )
    }
28 -> {
        // The cast accepts any Sequence, whatever its element type.
        val sequence = p1 as Sequence<*>
        // No element is taken here; the caller drives the returned iterator, and elements are
        // produced as it advances.
        sequence.iterator()
    }
else -> {p1==null}
}
}
