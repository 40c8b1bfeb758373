/*
 * Runs one of two suspending flow bodies, chosen by which constructor built the instance, and
 * emits one result to the collector it is invoked with. The first constructor sets variant 0 and a
 * CardPointInfo, so invoke runs the payment-completion continuation on that repository's
 * dispatcher. The second constructor sets variant 1 and an OtpRegistrationFlows, so invoke runs
 * the evaluation-submit continuation on its cache's scope. Each body passes the stored form fields
 * to a continuation object through withContext and emits whatever state comes back. On Success,
 * the registration body also runs FlagUpdateLambda and may save the customer before it emits.
 */
package app.checkout

import app.address.FlagUpdateLambda
import app.collect.EvaluationSubmitContinuation
import app.collect.OtpRegistrationFlows
import app.registration.RegistrationStatus
import app.userinfo.UserInfo
import app.util.extensions.orFalse
import app.util.text.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CheckoutSuspendLambda : suspend (FlowCollector<Any?>) -> Unit {
    // Selects which of the two flow bodies this instance runs.
    val variant: Int
    /**
     * Set only by the variant-0 constructor. emitPaymentResult dereferences it with !!, so calling
     * that method on a variant-1 instance throws.
     */
    var cardPointInfo: CardPointInfo? = null
    /**
     * Set only by the variant-1 constructor, and emitRegistrationResult requires it to be non-null
     * in the same way.
     */
    var otpFlows: OtpRegistrationFlows? = null
    val useCard: Boolean?
    val orderId: Long?
    var referenceId: Long? = null
    var secondaryReferenceId: Long? = null
    val token: String
    val agreed: Boolean?
    val remember: Boolean?
    val phone: String
    val email: String
    val quantity: Int?
    val street: String
    val city: String
    val zip: String?
    val note: String?
    val saveCard: Boolean?
    var context: String? = null

    constructor(
        cardPointInfo: CardPointInfo,
        useCard: Boolean?,
        orderId: Long?,
        referenceId: Long?,
        secondaryReferenceId: Long?,
        token: String,
        agreed: Boolean?,
        remember: Boolean?,
        phone: String,
        email: String,
        quantity: Int?,
        street: String,
        city: String,
        zip: String?,
        note: String?,
        saveCard: Boolean?,
        context: String?,
    ) {
        variant = 0
        this.cardPointInfo = cardPointInfo
        this.useCard = useCard
        this.orderId = orderId
        this.referenceId = referenceId
        this.secondaryReferenceId = secondaryReferenceId
        this.token = token
        this.agreed = agreed
        this.remember = remember
        this.phone = phone
        this.email = email
        this.quantity = quantity
        this.street = street
        this.city = city
        this.zip = zip
        this.note = note
        this.saveCard = saveCard
        this.context = context
    }

    /**
     * Builds a variant-1 instance. cardPointInfo, referenceId, secondaryReferenceId and context
     * keep their null initialisers, which the registration body never reads.
     */
    constructor(
        ctx: OtpRegistrationFlows,
        token: String,
        phone: String,
        email: String,
        street: String,
        city: String,
        useCard: Boolean?,
        agreed: Boolean?,
        remember: Boolean?,
        quantity: Int?,
        saveCard: Boolean?,
        zip: String?,
        orderId: Long?,
        note: String?,
    ) {
        variant = 1
        otpFlows = ctx
        this.token = token
        this.phone = phone
        this.email = email
        this.street = street
        this.city = city
        this.useCard = useCard
        this.agreed = agreed
        this.remember = remember
        this.quantity = quantity
        this.saveCard = saveCard
        this.zip = zip
        this.orderId = orderId
        this.note = note
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Any value other than 0 falls through to the registration body, and the constructors only
        // ever assign 0 or 1.
        when (variant) {
            0 -> emitPaymentResult(collector)
            else -> emitRegistrationResult(collector)
        }
    }

    suspend fun emitPaymentResult(flowCollector: FlowCollector<Any?>) {
        val repository = cardPointInfo!!.repository

        // The continuation object is withContext's block argument, so payment completion runs on
        // the repository's dispatcher and its return value becomes resultState.
        val resultState = withContext(
            repository.dispatcher,
            PaymentCompleteContinuation(
                repository,
                useCard,
                orderId,
                token,
                agreed,
                remember,
                phone,
                email,
                quantity,
                street,
                city,
                context,
                zip,
                note,
                saveCard,
                referenceId,
                secondaryReferenceId,
                null
            )
        )

        // The state is emitted as returned, whether it is a success or a failure.
        flowCollector.emit(resultState)
    }

    suspend fun emitRegistrationResult(flowCollector: FlowCollector<Any?>) {
        val flows = otpFlows!!
        val source = flows.cache
        // Arguments are positional, and their order here differs from the payment call, so it must
        // follow EvaluationSubmitContinuation's own parameter order.
        val resultState = withContext(
            source.scope,
            EvaluationSubmitContinuation(
                source,
                token,
                phone,
                email,
                street,
                city,
                useCard,
                agreed,
                remember,
                quantity,
                saveCard,
                zip,
                orderId,
                note,
                null
            )
        )

        // Follow-up work happens only on Success, and any other state is emitted untouched.
        if (resultState is Success) {
            val userInfo = resultState.data as UserInfo
            // saveCard is nullable, so it goes through orFalse to give the value passed to
            // FlagUpdateLambda.
            val bool = saveCard.orFalse()
            withContext(
                source.scope,
                FlagUpdateLambda(source, bool, null, 1)
            )
            // The customer is only stored once validation is neither pending nor failed.
            val status = userInfo.statusMessage
            if (status != RegistrationStatus.PHONE_VALIDATION_STARTED && status != RegistrationStatus.ERROR) {
                flows.authManager.saveCustomer(userInfo.customer)
            }
        }
        // Emission comes last, so collectors see the state only after the follow-up calls,
        // including any customer save, have finished.
        flowCollector.emit(resultState)
    }
}
