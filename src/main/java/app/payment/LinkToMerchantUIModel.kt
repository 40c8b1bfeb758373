/*
 * Holds the card issuer name, masked PAN, response code, retrieval reference number, description
 * and token, none of them nullable.
 */
package app.payment

data class LinkToMerchantUIModel(
    val cardIssuerName: String,
    val description: String,
    val maskedPan: String,
    val responseCode: String,
    val retrievalReferenceNumber: String,
    val token: String
)
