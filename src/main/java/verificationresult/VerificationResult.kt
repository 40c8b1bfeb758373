package verificationresult

/**
 * A phone check's outcome as the merged verification step reads it (CheckoutCoroutine's last
 * kind): its status, whose order routes the user (the first to the code screen, the sixth to the
 * error), and the error's text.
 */
class VerificationResult(val status: Enum<*>, val errorMessage: String)
