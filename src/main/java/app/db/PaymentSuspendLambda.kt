/*
 * Runs one of three suspend actions picked by kind: a database transaction through a
 * PaymentClient, a card-save API call through a CardRepository, or an intention lookup that builds
 * a regional URL, fetches it and converts the reply into an IntentionResponse. The private
 * constructor keeps owner, argument and extra untyped, and invoke casts them back by kind. Each
 * public constructor must therefore pass the types its kind expects. The client constructor fixes
 * kind 0, and the other constructors take kind from the caller.
 */
package app.db

import androidx.room.Transactor
import com.obremex.obremex_sdk.data.model.dto.intention.IntentionDetailDto
import com.obremex.obremex_sdk.data.model.dto.intention.RetrieveIntentionDto
import com.obremex.obremex_sdk.data.model.dto.pay.SaveCardDTO
import com.obremex.obremex_sdk.data.model.request.card.SaveCardRequest
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import payment.intention.IntentionDetail
import payment.intention.IntentionResponse
import methods.SupportedMethods
import outcome.SaveCardResult
import app.payment.card.CardRepository
import repository.IntentionRepository
import java.io.Serializable

class PaymentSuspendLambda private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val argument: Any?,
    private val extra: Serializable?
) : suspend () -> Any? {

    constructor(owner: Any?, argument: Any?, extra: String, kind: Int) : this(kind, owner, argument, extra)

    /** The form the card save (CheckoutLambda kind 16, as SaveCardCall) builds it by: the continuation is not kept. */
    constructor(owner: Any?, argument: Any?, extra: String, completion: Any?, kind: Int) : this(kind, owner, argument, extra)

    /**
     * Stores the transaction block as extra, which kind 0 casts back to a suspend function before
     * running it.
     */
    constructor(client: PaymentClient, mode: Transactor.SQLiteTransactionType, block: suspend (Any?) -> Any?) :
        this(0, client, mode, block as Serializable)

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val client = owner as PaymentClient
                // Delegates to the client, which runs the block under the given transaction type
                // and returns its result.
                return client.execute(argument as Transactor.SQLiteTransactionType, extra as suspend (Any?) -> Any?)
            }

            1 -> {
                val repository = owner as CardRepository
                val requestId = argument as SaveCardRequest
                val authorization = extra as String
                // Sends the authorization and the request to the API, then returns
                // SaveCardResult(0).
                val response: SaveCardDTO = repository.dataSource.api.saveCard(authorization, requestId)
                return SaveCardResult(0)
            }

            else -> {
                val repository = owner as IntentionRepository
                val countryCode = argument as String
                val clientSecret = extra as String

                // Each region has its own host; the key's prefix before '_' selects it.
                val tag = countryCode.substringBefore("_")
                // For argument "egy_x" and secret "s", the tag is "egy" and the URL is that tag's
                // host followed by v1/intention/element/egy_x/s/. An argument with no '_' is used
                // whole as the tag, and any unlisted tag falls back to the default host.
                val baseUrl = buildString {
                    append(when (tag) {
                        "are" -> "https://uae.obremex.com/"
                        "egy" -> "https://accept.obremex.com/"
                        "sau" -> "https://ksa.obremex.com/"
                        "omn" -> "https://oman.obremex.com/"
                        "pak" -> "https://accept-alpha.obremex.com/"
                        else -> "https://accept.obremex.com/"
                    })
                    append("v1/intention/element/")
                    append(countryCode)
                    append('/').append(clientSecret).append('/')
                }

                val result: RetrieveIntentionDto = repository.dataSource.api.retrieveIntention(baseUrl)
                // Runs on the fetched result before its detail and payment methods are read.
                result.assignPaymentKeys()

                val detail: IntentionDetailDto? = result.intentionDetail
                // A missing detail becomes amount 0 with an empty currency rather than null.
                val intention = detail?.let {
                    IntentionDetail(it.amount, it.currency)
                } ?: IntentionDetail(0, "")
                val rawMethods = result.getPaymentMethods()
                val filtered = rawMethods
                    ?.map { m ->
                        val key = m.key ?: return@map null
                        PaymentMethod(
                            m.alias,
                            m.currency ?: "",
                            m.id ?: "",
                            m.name ?: "",
                            key,
                            m.integrationId!!,
                            m.live,
                            m.extraOptions?.omannet?.token ?: "",
                            m.googleMerchantId ?: ""
                        )
                    }
                    ?.filterNotNull()
                    ?.filter { it.type in SupportedMethods.TYPES }
                    ?.toCollection(ArrayList())
                    ?: ArrayList()

                return IntentionResponse(intention, filtered)
            }
        }
    }
}
