/*
 * Gathers the checkout's dependencies into one immutable data class, with one property for each
 * step named in it, plus a request signer. Because it is a data class, equals, hashCode, copy and
 * the componentN functions are all derived from these properties.
 */
package app.checkout

import app.core.PayuPaymentCompleter
import app.core.ResourceHelper
import app.network.ConnectionFactory
import app.signing.RequestSigner

/**
 * Several property types repeat across steps, such as BasketArgs and CardPointInfoSerializer. Only
 * the property name, not its type, tells one dependency from another, so positional construction
 * must keep this order.
 */
data class CheckoutUseCase(
    val creditCardWVCreate: BasketSessionContext,
    val creditCardWVComplete: OutfitSkuSelectedEvent,
    val deliveryType: CardPointInfoSerializer,
    val orderSummary: ConnectionFactory,
    val address: BasketArgs,
    val deliveryInfo: BasketArgs,
    val paymentType: CardPointInfoSerializer,
    val pickAndOfferedPaymentMethod: DiffItemCallback,
    val paymentComplete: BasketArgs,
    val personalNumber: CardPointInfo,
    val createObremex: CardPointInfo,
    val completeObremex: BasketSessionContext,
    val createCorvus: CardPointInfoSerializer,
    val completeCorvus: DiffItemCallback,
    val pickPaymentInformation: CheckoutArgs,
    val createPayuToken: ResourceHelper,
    val createPayuOrder: DiffItemCallback,
    val completePayuPayment: PayuPaymentCompleter,
    val pickPayment: OutfitSkuSelectedEvent,
    val creditCardPoint: CheckoutArgs,
    val create3DMobileExpress: BasketArgs,
    val complete3DMobileExpress: CardPointInfoSerializer,
    val completeMobileExpress: OutfitSkuSelectedEvent,
    val completeMasterPass: CheckoutArgs,
    val complete3dMasterPass: CardPointInfo,
    val checkoutTemplate: RequestSigner
)
