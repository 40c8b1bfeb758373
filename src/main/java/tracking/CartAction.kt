package tracking

import com.fentavio.peltedor.analytics.PeltedorEvent

/**
 * What happened on a story of the reels, as the reels' views report it to PeltedorTracker; [event]
 * is the event the app's listener gets for it (none for a story that failed to parse).
 */
enum class CartAction(val event: PeltedorEvent?) {
    ActionClicked(PeltedorEvent.StoryCTAClicked),
    CartButtonClicked(PeltedorEvent.StoryCartButtonClicked),
    CartViewClicked(PeltedorEvent.StoryCartViewClicked),
    CheckoutButtonClicked(PeltedorEvent.StoryCheckoutButtonClicked),
    Complete(PeltedorEvent.StoryCompleted),
    Dismissed(PeltedorEvent.StoryGroupClosed),
    Impression(PeltedorEvent.StoryImpression),
    LinkShared(PeltedorEvent.StoryShared),
    ParseFailed(null),
    Paused(PeltedorEvent.StoryPaused),
    ProductAdded(PeltedorEvent.StoryProductAdded),
    ProductCartAddFailed(PeltedorEvent.StoryProductCartAddFailed),
    ProductCartAdded(PeltedorEvent.StoryProductCartAdded),
    ProductCatalogClicked(PeltedorEvent.StoryProductCatalogClicked),
    ProductRemoved(PeltedorEvent.StoryProductRemoved),
    ProductSheetOpened(PeltedorEvent.StoryProductSheetOpened),
    ProductTagClicked(PeltedorEvent.StoryProductTagClicked),
    ProductUpdated(PeltedorEvent.StoryProductUpdated),
    Resumed(PeltedorEvent.StoryResumed),
    Seeked(PeltedorEvent.StorySeeked),
    Viewed(PeltedorEvent.StoryViewed),
    WishlistAdded(PeltedorEvent.StoryWishlistAdded),
    WishlistFailed(PeltedorEvent.StoryWishlistFailed),
    WishlistRemoved(PeltedorEvent.StoryWishlistRemoved),
}
