/*
 * Builds one value per invoke call, chosen by the constructor index: mostly list serializers for
 * checkout, account and wallet DTO types, plus screen and feature state holders, theme objects, an
 * action host, the remote-config instance and two reflected SQLite methods. Nothing is cached, so
 * cases that call a constructor return a new object each time, and callers that need one shared
 * value must keep it themselves. Case 15 needs SQLiteReflection.threadSessionMethod to yield the
 * getThreadSession method before it can find beginTransaction.
 */
package app.checkout.giftcard

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.account.AccountItemDtoSerializer
import checkout.help.model.ContactItemDtoSerializer
import app.checkout.order.CampaignDtoSerializer
import app.checkout.order.DeliveryOptionDtoSerializer
import app.checkout.order.DiscountDtoSerializer
import app.checkout.order.InstallmentDtoSerializer
import app.checkout.order.OrderItemDtoSerializer
import app.checkout.order.PaymentOptionDtoSerializer
import app.checkout.order.ProductDtoSerializer
import checkout.orderdetail.ShipmentDtoSerializer
import app.checkout.order.StoreDtoSerializer
import app.checkout.order.SummaryLineDtoSerializer
import brirodex.WalletTransactionDtoSerializer
import app.common.ActionPair
import app.common.CommonItemSerializer
import app.feature.FeatureStateHolder
import app.sqlite.SQLiteReflection
import app.ui.IndexedAction
import app.ui.action.ActionHost
import app.ui.list.ItemCollector
import app.ui.state.ScreenStateHolder
import app.ui.theme.DefaultDimensions
import app.ui.theme.DefaultPalette
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import java.lang.reflect.Method
import java.util.ArrayList

/** Lazily produced values; [index] selects which one [invoke] builds. */
class ProviderFactory(private val index: Int) : () -> Any? {

    /**
     * Index values outside 0 to 28, including negative ones, fall through to the same summary-line
     * list serializer as 28.
     */
    override fun invoke(): Any? {
        // Only the reflective cases 14 and 15 assign this; it stays null when their lookup fails,
        // and null is then what they return.
        var method: Method? = null
        when (index) {
            // Entries may be null here, matching the List<CardDTO?> field in DataDTO.
            0 -> return ListSerializer(CardDTO.serializer().nullable)
            1 -> return ListSerializer(GiftCardItemDtoSerializer.nullable)
            2 -> return ListSerializer(CommonItemSerializer)
            3 -> return ListSerializer(String.serializer())
            4 -> return ListSerializer(String.serializer())
            5 -> return ListSerializer(ContactItemDtoSerializer)
            6 -> return ScreenStateHolder()
            7 -> return DefaultPalette
            8 -> return DefaultDimensions
            9 -> return ActionHost(ActionPair(IndexedAction(22), IndexedAction(23)))
            10 -> return ListSerializer(WalletTransactionDtoSerializer)
            11 -> return null
            12 -> return ScreenStateHolder()
            13 -> return FeatureStateHolder()
            14 -> {
                try {
                    // getDeclaredMethod finds only methods declared on SQLiteDatabase itself, and
                    // setting isAccessible allows invoking it regardless of visibility; any
                    // Throwable, such as NoSuchMethodException, leaves method null.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (unused: Throwable) {
                }
                return method
            }
            15 -> {
                // Looks up beginTransaction on the type returned by getThreadSession
                try {
                    val threadSessionMethod = SQLiteReflection.threadSessionMethod.value
                    // With no getThreadSession method available, beginTransaction cannot be
                    // located and null is returned.
                    if (threadSessionMethod != null) {
                        val returnType = threadSessionMethod.returnType
                        if (returnType == null) {
                            return null
                        }
                        // The parameter list must match exactly, in the order int,
                        // SQLiteTransactionListener, int, CancellationSignal; any mismatch throws
                        // NoSuchMethodException, which the catch turns into a null result.
                        method = returnType.getDeclaredMethod(
                            "beginTransaction",
                            Integer.TYPE,
                            SQLiteTransactionListener::class.java,
                            Integer.TYPE,
                            CancellationSignal::class.java
                        )
                    }
                } catch (unused2: Throwable) {
                }
                return method
            }
            16 -> {
                // The collector is given a new empty ArrayList, so each call yields its own list.
                val collector = ItemCollector()
                collector.items = ArrayList()
                return collector
            }
            // getInstance returns the shared instance for the default Firebase app, so repeated
            // calls give the same object.
            17 -> return FirebaseRemoteConfig.getInstance()
            18 -> return ListSerializer(OrderItemDtoSerializer)
            19 -> return ListSerializer(DeliveryOptionDtoSerializer)
            20 -> return ListSerializer(PaymentOptionDtoSerializer)
            21 -> return ListSerializer(InstallmentDtoSerializer)
            22 -> return ListSerializer(CampaignDtoSerializer)
            23 -> return ListSerializer(DiscountDtoSerializer)
            24 -> return ListSerializer(ProductDtoSerializer)
            25 -> return ListSerializer(ShipmentDtoSerializer)
            26 -> return ListSerializer(AccountItemDtoSerializer)
            27 -> return ListSerializer(StoreDtoSerializer)
            28 -> return ListSerializer(SummaryLineDtoSerializer)
            else -> return ListSerializer(SummaryLineDtoSerializer)
        }
    }
}
