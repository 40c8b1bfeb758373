package app.util4

import app.payment2.PaymentViewModel
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.enums.MPError
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.view.MPText
import hb.ServiceErrorMapper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import support.errorMessage

/**
 * The MasterPass one-time code's handler (the OTP dialog's OtpViewModel.otpRepository): a six-digit
 * code typed into the dialog's MasterPass field is verified by MasterPass under the token of the
 * call that asked for it, and an approval is told to the dialog ([approved]). The evaluation tab's
 * companion (comment.evaluation.EvaluationFragment.logger) stands under the same shrunk class and
 * uses none of its members.
 */
class CommentView(private val payment: PaymentViewModel? = null) {

    /** The code field last handed in, which the approve button verifies again. */
    private var field: MPText? = null

    val approved = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun validateOtpCode(code: String): Boolean = code.length == 6 && code.all(Char::isDigit)

    suspend fun verifyOtp(code: MPText): MPResponse {
        field = code
        return approveOtp()
    }

    /** Verifies the last code field; with none, fails as MasterPass does with a code of the wrong form. */
    suspend fun approveOtp(): MPResponse {
        val code = field ?: throw IllegalStateException(errorMessage(MPError.WrongOtpFormat, ""))
        return suspendCancellableCoroutine { cont ->
            payment!!.masterPassFlow.value.verify(MasterPass.tokenAuthorization, code, object : VerifyListener {
                override fun onSuccess(mpResponse: MPResponse) = cont.resume(mpResponse)
                override fun onFailed(serviceError: ServiceError) = cont.resumeWithException(ServiceErrorMapper.toThrowable(serviceError))
            })
        }
    }

    fun onOtpApproved() {
        approved.tryEmit(Unit)
    }
}
