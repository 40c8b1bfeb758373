/*
 * Holds a retrieval reference number, response code, description and token, all of them non-null.
 */
package app.payment

data class MasterPassGeneralAccountUIModel(
    val retrievalReferenceNumber: String,
    val responseCode: String,
    val description: String,
    val token: String
)
