package checkout.creditcard2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of CheckoutService.ccvComplete. Nothing in the app builds one yet, so it has no field of
 * its own.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.creditcard.CcvCompleteRequest")
class CcvCompleteRequest
