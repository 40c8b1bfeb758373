/*
 * Holds an OTP check outcome: a required isVerified flag plus card number, token, response code,
 * 3D and iframe URLs, terminal group, masked number and description, all nullable.
 */
package app.payment

data class VerifyOTPUIModel(
    val isVerified: Boolean,
    val cardUniqueNumber: String?,
    val token: String?,
    val responseCode: String?,
    val url3d: String?,
    val url3dSuccess: String?,
    val url3dFail: String?,
    val urlIFrame: String?,
    val urlIFrameFail: String?,
    val urlIFrameSuccess: String?,
    val terminalGroupId: String?,
    val maskedNumber: String?,
    val description: String?
)
