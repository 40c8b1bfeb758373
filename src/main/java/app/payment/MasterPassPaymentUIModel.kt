/*
 * Holds a MasterPass payment response. Only the three 3D URLs may be null; the code, description,
 * token, reference, masked number and terminal group id are required.
 */
package app.payment

data class MasterPassPaymentUIModel(
    val responseCode: String,
    val description: String,
    val token: String,
    val retrievalReferenceNumber: String,
    val maskedNumber: String,
    val terminalGroupId: String,
    val url3d: String?,
    val url3dSuccess: String?,
    val url3dFail: String?
)
