/*
 * Bundles nine mapper and helper instances into one value. As a data class it gets equals,
 * hashCode, toString, copy and componentN over all nine properties.
 */
package checkout.mapper

import app.barcode.PersonalNumberMapper
import app.checkout.orderlist.PreCheckoutUiMapper
import app.mapper2.DeliveryTypeMapper
import app.orderconfirmation.OrderConfirmationMapper
import app.product.CheckoutHelper
import app.productdetail3.SecurityResourcesReader
import payment.PaymentTypeMapper
import search.StringResourceHolder

/**
 * Equality and hashing delegate to each held instance, so two bundles are equal only if every one
 * of the nine properties is equal.
 */
data class CheckoutMapper(
    val deliveryType: DeliveryTypeMapper,
    val deliveryAddressMapper: OrderConfirmationMapper,
    val deliveryInformationMapper: StringResourceHolder,
    val paymentType: PaymentTypeMapper,
    val loanBankMapper: LoanBankMapper,
    val paymentTypeWarningMapper: CheckoutHelper,
    val agreementMapper: SecurityResourcesReader,
    val personalNumberMapper: PersonalNumberMapper,
    val creditCardMapper: PreCheckoutUiMapper
)
