/*
 * Runs one payment as a suspending function object. It suspends on a cancellable continuation and
 * hands that continuation to a listener, so the coroutine resumes with whatever the listener
 * passes back. Inside, it reads the payment coordinator and session token from the container's
 * MasterPassProvider and the user id from CustomerSessionStore. It builds buyer, bill, delivery
 * and other details from a PaymentRequestFactory made from orderRef, and the variant then picks
 * directPayment or payment on the coordinator.
 */
package accounts.flow

import com.mirovia.turkiye.enums.MPCurrencyCode
import com.mirovia.turkiye.models.payment.BillDetails
import com.mirovia.turkiye.models.payment.BuyerDetails
import com.mirovia.turkiye.models.payment.DeliveryDetails
import com.mirovia.turkiye.models.payment.OtherDetails
import com.mirovia.turkiye.mp.MPCard
import com.mirovia.turkiye.view.MPText
import app.executor.PaymentTaskListener
import app.payment.PaymentRequestFactory
import app.payment2.MasterPassProvider
import app.session4.CustomerSessionStore
import app.viewmodel.ServiceContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList

class PaymentCoroutine(private val orderRef: String?, private val scope: ServiceContainer, private val paymentMethod: Any, private val cardReference: String?, private val amount: String?, private val description: String?, private val installments: Int, private val extraParams: ArrayList<String>?, private val variant: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * The block starts the payment call and returns without resuming cont, so the coroutine stays
     * suspended until the chosen listener resumes it or the coroutine is cancelled.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? = suspendCancellableCoroutine { cont ->
        val helper = PaymentRequestFactory(orderRef)
        // Both container casts throw ClassCastException when service or helper has another type,
        // before any payment call is made.
        val viewModel = scope.service as MasterPassProvider
        val coordinator = viewModel.masterPassFlow.lazyValue.value
        val sessionToken = viewModel.inputTextFlow.lazyValue.value
        val customer = (scope.helper as CustomerSessionStore).getCustomer().userId
        // Currency is fixed to TRY for every call, whatever the amount string holds.
        val currency = MPCurrencyCode.TRY
        val orderDetails = helper.orderProductsDetails()
        val buyer = BuyerDetails(helper.buyerId, null, null, null, null, null, null, null, 254, null)
        val billDetails = BillDetails(helper.billName, null, null, helper.billSurname, helper.billPhone, null, helper.billEmail, helper.billAddress, helper.billCity, helper.billCountry, null, false, 3110, null)
        val deliveryDetails = DeliveryDetails(helper.deliveryName, null, null, null, helper.deliverySurname, helper.deliveryPhone, helper.deliveryAddress, helper.deliveryCity, helper.deliveryCountry, helper.deliveryZipCode, null, 1038, null)
        val otherDetails = OtherDetails(helper.otherDetailsKey, helper.otherDetailsValue)
        val installmentsVal = Integer(installments)
        // Variant 0 pays with a stored card, any other variant with the card input view
        if (variant == 0) {
            val cardProcessingListener = PaymentTaskListener(cont)
            // paymentMethod must be an MPCard here and an MPText in the other branch; a mismatch
            // throws ClassCastException inside the suspending block.
            coordinator.directPayment(sessionToken, null, paymentMethod as MPCard, cardReference, customer, amount, description, currency, null, "1015", installmentsVal, null, extraParams, null, null, orderDetails, buyer, billDetails, deliveryDetails, otherDetails, null, null, null, null, cardProcessingListener)
        } else {
            val cardProcessingListener = PaymentResponseHandler(cont)
            coordinator.payment(sessionToken, null, paymentMethod as MPText, cardReference, customer, amount, description, currency, null, "1015", installmentsVal, null, extraParams, null, null, orderDetails, buyer, billDetails, deliveryDetails, otherDetails, null, null, null, null, null, cardProcessingListener)
        }
    }
}
