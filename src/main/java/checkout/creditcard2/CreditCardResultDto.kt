package checkout.creditcard2

import kotlinx.serialization.Serializable

/**
 * The result of a card payment's create call (CreditCardWVResponse.result): where the 3-D Secure
 * page is and how it is opened, and the paths that end it. A clear bit in seen leaves its field
 * null.
 */
@Serializable(with = CreditCardResultDtoSerializer::class)
data class CreditCardResultDto(
    val failureRedirectPath: String? = null,
    val redirectHTMLText: String? = null,
    val redirectURL: String? = null,
    val redirectWithPOST: RedirectWithPostDto? = null,
    val successRedirectPath: String? = null
) {
    constructor(
        seen: Int,
        failureRedirectPath: String?,
        redirectHTMLText: String?,
        redirectURL: String?,
        redirectWithPOST: RedirectWithPostDto?,
        successRedirectPath: String?
    ) : this(
        if ((seen and 0x01) == 0) null else failureRedirectPath,
        if ((seen and 0x02) == 0) null else redirectHTMLText,
        if ((seen and 0x04) == 0) null else redirectURL,
        if ((seen and 0x08) == 0) null else redirectWithPOST,
        if ((seen and 0x10) == 0) null else successRedirectPath
    )
}
