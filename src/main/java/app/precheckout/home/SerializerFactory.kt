/*
 * Builds, on demand, one of a fixed set of objects chosen by an integer index, mostly
 * kotlinx.serialization list serializers for home, checkout, customer and payment DTOs. Each
 * invoke constructs its result anew and caches nothing. The result is typed Any, so the caller
 * must cast it to the type that matches the index it was created with. A few indices yield an
 * adapter, Unit or an exception instead of a serializer. The suppressions and the
 * InternalSerializationApi opt-in let the code reference internal declarations such as
 * SealedClassSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import analytics.event4.AppBackgroundEvent
import analytics.event4.AppBackgroundEventSerializer
import analytics.event4.BarcodeSearchEvent
import analytics.event4.BarcodeSearchEventSerializer
import analytics.event4.CategoryViewEvent
import analytics.event4.CategoryViewEventSerializer
import app.analytics.event.EvamEvent
import analytics.event4.PageViewEvent
import analytics.event4.PageViewEventSerializer
import analytics.event4.ProductDetailView
import analytics.event4.ProductDetailViewSerializer
import analytics.event4.ProductListView
import analytics.event4.ProductListViewSerializer
import analytics.event4.RegisterUserEvent
import analytics.event4.RegisterUserSerializer
import analytics.event4.SuperAppSelectedEvent
import analytics.event4.SuperAppSelectedSerializer
import app.checkout.basket.BasketDiffCallback
import app.checkout.basket.NoStockAdapter
import checkout.paymentcomplete.AttentionDtoSerializer
import checkout.paymentcomplete.ClickablePartsSerializer
import checkout.paymentcomplete.OrderItemDtoSerializer
import app.customer.dto.SupportLanguagesDtoSerializer
import checkout.orderlist.OrderDtoSerializer
import checkout.orderlist.OrderProductDtoSerializer
import checkout.orderlist.StatusMessageDtoSerializer
import checkout.orderlist.TimeFilterDtoSerializer
import checkout.paymenttype.PaymentMethodDtoSerializer
import app.masterpass.model.BankCardImagesDTOSerializer
import product.dto.ProductDtoSerializer
import app.diff2.DiffCallback
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

// Creates the value selected by index each time it is invoked.
@OptIn(InternalSerializationApi::class)
internal class SerializerFactory(private val index: Int) : () -> Any {

    /**
     * The index is fixed at construction, so a given factory always yields the same kind of value.
     */
    override fun invoke(): Any {
        // Matching is by exact value, and any index outside 0 to 28, such as -1 or 29, falls
        // through to the TimeFilterDto list serializer at the end.
        return when (this.index) {
            // The element type matches LastOrderStatusData.customerOrderStatuses.
            0 -> ListSerializer(CustomerOrderStatusSerializer)
            1 -> ListSerializer(CategorySerializer)
            2 -> ListSerializer(PinPictureDtoSerializer)
            // List<Long>, the shape of PinnedProductsRequest.optionIdList.
            3 -> ListSerializer(Long.serializer())
            // Elements are nullable, so null entries, as allowed in
            // PinnedProductsResponse.results, decode as null instead of failing.
            4 -> ListSerializer(PinProductSerializer.nullable)
            5 -> ListSerializer(ProductDtoSerializer)
            6 -> ListSerializer(Int.serializer())
            7 -> ListSerializer(LiveSuperAppDtoSerializer)
            8 -> ListSerializer(ComponentSerializer.nullable)
            9 -> ListSerializer(SupportLanguagesDtoSerializer)
            10 -> ListSerializer(AttentionDtoSerializer)
            11 -> ListSerializer(ClickablePartsSerializer.nullable)
            // Indices 12 and 19 accept null strings, while 13, 15, 21, 23 and 25 build non-null
            // string lists in which a null element fails to decode.
            12 -> ListSerializer(String.serializer().nullable)
            13 -> ListSerializer(String.serializer())
            14 -> ListSerializer(OrderItemDtoSerializer)
            15 -> ListSerializer(String.serializer())
            // Returns an adapter rather than a serializer, wrapping a fresh DiffCallback over
            // BasketDiffCallback(1) and BasketDiffCallback(2).
            16 -> NoStockAdapter(
                    DiffCallback(
                        BasketDiffCallback(1),
                        BasketDiffCallback(2)
                    )
                )
            // Yields Unit rather than a serializer or adapter.
            17 -> Unit
            // Never returns: every invoke with index 18 throws this IllegalStateException.
            18 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            19 -> ListSerializer(String.serializer().nullable)
            20 -> ListSerializer(BankCardImagesDTOSerializer.nullable)
            21 -> ListSerializer(String.serializer())
            // Serializer for the sealed EvamEvent hierarchy under the given serial name. The class
            // and serializer arrays pair by position, eight entries each, so reordering or
            // extending one without the other mismatches them. Subclasses left out of the arrays
            // cannot be handled through this serializer.
            22 -> SealedClassSerializer(
                    "com.lcw.analytics.event.EvamEvent",
                    EvamEvent::class,
                    arrayOf<KClass<out EvamEvent>>(
                        AppBackgroundEvent::class,
                        BarcodeSearchEvent::class,
                        CategoryViewEvent::class,
                        PageViewEvent::class,
                        ProductDetailView::class,
                        ProductListView::class,
                        RegisterUserEvent::class,
                        SuperAppSelectedEvent::class
                    ),
                    arrayOf<KSerializer<out EvamEvent>>(
                        AppBackgroundEventSerializer,
                        BarcodeSearchEventSerializer,
                        CategoryViewEventSerializer,
                        PageViewEventSerializer,
                        ProductDetailViewSerializer,
                        ProductListViewSerializer,
                        RegisterUserSerializer,
                        SuperAppSelectedSerializer
                    )
                )
            23 -> ListSerializer(String.serializer())
            24 -> ListSerializer(PaymentMethodDtoSerializer)
            25 -> ListSerializer(String.serializer())
            26 -> ListSerializer(OrderProductDtoSerializer)
            27 -> ListSerializer(StatusMessageDtoSerializer)
            28 -> ListSerializer(OrderDtoSerializer)
            else -> ListSerializer(TimeFilterDtoSerializer)
        }
    }
}
