/*
 * Runs one of many two-argument behaviours chosen by the fixed kind value. Most kinds compare two
 * list items, while a few read a stored value or build networking objects from a dependency scope.
 * Kinds come in pairs: in most pairs the lower number compares one key field and the next compares
 * the whole object. Kind 16 reads the OkHttpClient that kind 15 builds, plus a String base URL,
 * from the same scope, so both must be registered there. Every branch casts without checking, so
 * an argument of the wrong type throws ClassCastException.
 */
package util.range

import app.address.SwitchableHandler
import android.content.Context
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.feature.checkout.domain.model.basket.CouponUIModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentActionsUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.ShipmentEventItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.ReturnRefundUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.lcw.feature.user.domain.auth.model.beltatia.UserFilterUiModel
import com.obremex.obremex_sdk.data.remote.ObremexSdkApi
import di.DependencyScope
import errors.ErrorInfo
import app.network.headers.AcceptHeaderInterceptor
import app.immutable.CollectionUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import server.LocalApiInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import app.savedcards.CardsAdapterUIModel
import state.ValueState
import style.StyleCode
import style.StyleSpec
import style.StyleValue

// Shared body for diff callbacks, savers and dependency definitions; kind selects the behaviour.
class DiffCallbackDispatcher(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The result is Any?, so callers cast it; comparison kinds return a Boolean. Kinds 0, 1 and 6
     * read only p2, and kinds 15 and 16 read only p1.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (p2 as StyleValue).value
        1 -> {
            val spec = p2 as StyleSpec
            // A StyleSpec becomes a two-element list: its code wrapped in StyleCode, followed by
            // its value.
            CollectionUtils.listOf(StyleCode(spec.code), spec.value)
        }
        // Only actionType is compared, so two actions with the same type count as the same item
        // even if other fields differ; kind 3 then catches those differences.
        2 -> (p1 as ShipmentActionsUiModel).actionType == (p2 as ShipmentActionsUiModel).actionType
        3 -> p1 as ShipmentActionsUiModel == p2 as ShipmentActionsUiModel
        4 -> (p1 as ShipmentEventItemUiModel).sort == (p2 as ShipmentEventItemUiModel).sort
        5 -> p1 as ShipmentEventItemUiModel == p2 as ShipmentEventItemUiModel
        // Returns the state's current value at the moment of the call.
        6 -> (p2 as ValueState).currentValue()

        7 -> (p1 as LoanBankUiModel).id == (p2 as LoanBankUiModel).id
        8 -> p1 as LoanBankUiModel == p2 as LoanBankUiModel
        9 -> (p1 as GetPickPointUiModel).id == (p2 as GetPickPointUiModel).id
        10 -> p1 as GetPickPointUiModel == p2 as GetPickPointUiModel
        // Kinds 11 and 12 both use full equality, so key and content checks always agree for these
        // filters.
        11 -> p1 as CommentExpandableFilterUiModel == p2 as CommentExpandableFilterUiModel
        12 -> p1 as CommentExpandableFilterUiModel == p2 as CommentExpandableFilterUiModel
        // Entries sharing a startDate are treated as the same item.
        13 -> (p1 as LormeVexInfoUiModel).startDate == (p2 as LormeVexInfoUiModel).startDate
        14 -> p1 as LormeVexInfoUiModel == p2 as LormeVexInfoUiModel
        15 -> {
            val scope = p1 as DependencyScope
            // Fails early when no Android context has been registered.
            val context: Context = try {
                scope.get<Context>(Context::class, null, null)
            } catch (e: Exception) {
                throw ErrorInfo(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    0
                )
            }
            val httpLoggingInterceptor = HttpLoggingInterceptor(SwitchableHandler(9))
            // BODY level logs complete request and response bodies.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            // Application interceptors run in the order they are added, so the logger sees each
            // request before the Accept header is added.
            OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).addInterceptor(AcceptHeaderInterceptor()).addInterceptor(LocalApiInterceptor).build()
        }
        16 -> {
            val scope = p1 as DependencyScope
            val client = scope.get<OkHttpClient>(OkHttpClient::class, null, null)
            // The base URL is looked up as an unqualified String. Retrofit's baseUrl throws
            // IllegalArgumentException if the URL path does not end in "/".
            val baseUrl = scope.get<String>(String::class, null, null)
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ObremexSdkApi::class.java)
        }
        // Items are matched by the id of their nested card.
        17 -> (p1 as CardsAdapterUIModel).card.id == (p2 as CardsAdapterUIModel).card.id
        18 -> p1 as CardsAdapterUIModel == p2 as CardsAdapterUIModel
        19 -> p1 as CreditCardPaymentOptionUiModel == p2 as CreditCardPaymentOptionUiModel
        20 -> p1 as CreditCardPaymentOptionUiModel == p2 as CreditCardPaymentOptionUiModel
        21 -> p1 as CouponUIModel == p2 as CouponUIModel
        22 -> p1 as CouponUIModel == p2 as CouponUIModel
        // Refunds with the same amount description count as one item.
        23 -> (p1 as ReturnRefundUiModel).refundAmountDescription == (p2 as ReturnRefundUiModel).refundAmountDescription
        24 -> p1 as ReturnRefundUiModel == p2 as ReturnRefundUiModel
        25 -> (p1 as UserFilterUiModel).filterName == (p2 as UserFilterUiModel).filterName
        26 -> p1 as UserFilterUiModel == p2 as UserFilterUiModel
        27 ->  {
            val group = p1 as ShoppingCartItemGroupUiModel
            val newGroup = p2 as ShoppingCartItemGroupUiModel
            (group).sellerId == newGroup.sellerId
        }
        28 -> (p1 as ShoppingCartItemGroupUiModel) == p2 as ShoppingCartItemGroupUiModel
        else -> (p1 as ShoppingCartItemUiModel).id == (p2 as ShoppingCartItemUiModel).id

    }
}
