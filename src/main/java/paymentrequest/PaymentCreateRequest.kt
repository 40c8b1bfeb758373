package paymentrequest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of CheckoutService's create calls (ccvCreate, createCorvus, createObremex). Its callers
 * (app.checkout.address3.CheckoutRequestLambda) set no field, so it has none: the server takes the
 * order from the customer's cart.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.payment.PaymentCreateRequest")
class PaymentCreateRequest
