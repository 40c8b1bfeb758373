package app.productshare

/** What the share sheet asks its view model to do (ProductShareViewModel.onAction). */
interface OutfitSkuSelectedEvent

/** The share targets, in the order the view model's label and package lists follow. */
enum class ShareTarget { WHATSAPP, FACEBOOK, TWITTER, INSTAGRAM, MORE }

/** Share the product's address to one target. */
data class CheckoutArgs(val result: ShareTarget) : OutfitSkuSelectedEvent

/** Copy the product's address. */
object LogUtil : OutfitSkuSelectedEvent
