// Stand-ins for the MasterPass Türkiye SDK's result models (not in the tree), as its response mapper
// in app/fonts/TypefaceLoader.kt builds them from the SDK's responses: an account call's result, a
// payment's result with its 3-D Secure pages, and a list of keyed items.
package domain

data class AccountResult(
    val retrievalReferenceNumber: String?,
    val responseCode: String?,
    val description: String?,
    val token: String?,
)

data class PaymentResult(
    val responseCode: String?,
    val description: String?,
    val token: String?,
    val retrievalReferenceNumber: String?,
    val maskedNumber: String?,
    val terminalGroupId: String?,
    val url3d: String,
    val url3dSuccess: String,
    val url3dFail: String,
)

data class ListItem(
    val key: String,
    val title: String,
    val description: String,
    val note: String,
    val value: Long,
)

data class ItemList(val items: List<ListItem>)
