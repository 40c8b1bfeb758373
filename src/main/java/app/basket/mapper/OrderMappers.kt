/*
 * Bundles the mapper instances that order screens need into one value, so they can be passed
 * around as a single dependency.
 */
package app.basket.mapper

import app.mapper2.CheckoutMapper
import app.amount.mapping.UiModelMapper

data class OrderMappers(
    val welteNixMapper: UiModelMapper,
    val cancelOrderMapper: CheckoutModelMapper,
    val orderDetailMapper: CheckoutMapper,
    val orderListMapper: CheckoutModelMapper,
    val invoiceMapper: CheckoutModelMapper,
    val orderReturnMapper: CheckoutModelMapper,
    val orderReturnOptionMapper: OrderReturnMapper,
    val imageFileMapper: CheckoutModelMapper,
    val returnPaymentOptionMapper: CheckoutModelMapper,
    val getBankListMapper: UiModelMapper,
    val completeReturnMapper: UiModelMapper,
    val getPageRuleRequestMapper: CheckoutModelMapper,
    val agreementMapper: UiModelMapper,
)
