package mapper

import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO
import payment.TamaraPaymentDetails
import payment.result.TamaraPaymentResult
import payment.result.TamaraPaymentSuccess

/** Turns the payment API's pay answer into what the SDK's screens read of it. */
object PayCardMapper {
    /** The answer's flags come as the texts "true" and "false"; the 3-D Secure address under any of its three keys. */
    @JvmStatic
    fun toDomain(dto: PayCardDTO): TamaraPaymentResult = TamaraPaymentSuccess(
        TamaraPaymentDetails(
            threeDSecure = "true".equals(dto.is3dSecure, ignoreCase = true),
            threeDUrl = dto.redirect_url ?: dto.redirecy_url ?: dto.redirectionUrl,
            transactionId = dto.id ?: dto.transactionId,
            errorText = dto.dataMessage,
            success = "true".equals(dto.success, ignoreCase = true),
            pending = "true".equals(dto.pending, ignoreCase = true),
        )
    )
}
