package checkout.creditcard2

import kotlinx.serialization.Serializable

/**
 * The card that PayuService.createPayuToken turns into a token. A clear bit in seen leaves its
 * field null (PayuCreateTokenRequestSerializer).
 */
@Serializable(with = PayuCreateTokenRequestSerializer::class)
data class PayuCreateTokenRequest(
    val creditCardCvv: String? = null,
    val cardNumber: String? = null,
    val expirationDate: String? = null,
    val holderName: String? = null,
    val tokenType: String? = null
) {
    constructor(
        seen: Int,
        tokenType: String?,
        creditCardCvv: String?,
        cardNumber: String?,
        expirationDate: String?,
        holderName: String?
    ) : this(
        if ((seen and 0x02) == 0) null else creditCardCvv,
        if ((seen and 0x04) == 0) null else cardNumber,
        if ((seen and 0x08) == 0) null else expirationDate,
        if ((seen and 0x10) == 0) null else holderName,
        if ((seen and 0x01) == 0) null else tokenType
    )
}
