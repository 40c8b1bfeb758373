// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): the events the
// vertical feed reports to the app's listeners (one for each PeltedorEvent).
package com.fentavio.peltedor.analytics

enum class VerticalFeedEvent {
    VerticalFeedBarImpression, VerticalFeedGroupClosed, VerticalFeedGroupCompleted,
    VerticalFeedGroupDeepLinkOpened, VerticalFeedGroupNextSwiped, VerticalFeedGroupOpened,
    VerticalFeedGroupPreviousSwiped, VerticalFeedGroupProgrammaticallyOpened,
    VerticalFeedGroupUserOpened, VerticalFeedItemButtonActionClicked,
    VerticalFeedItemCTAClicked, VerticalFeedItemCartButtonClicked,
    VerticalFeedItemCartViewClicked, VerticalFeedItemCheckoutButtonClicked,
    VerticalFeedItemCommentInputClosed, VerticalFeedItemCommentInputOpened,
    VerticalFeedItemCommentSent, VerticalFeedItemCompleted,
    VerticalFeedItemCountdownReminderAdded, VerticalFeedItemCountdownReminderRemoved,
    VerticalFeedItemEmojiClicked, VerticalFeedItemImageButtonActionClicked,
    VerticalFeedItemImageQuizAnswered, VerticalFeedItemImpression, VerticalFeedItemLiked,
    VerticalFeedItemNextClicked, VerticalFeedItemPaused, VerticalFeedItemPollAnswered,
    VerticalFeedItemPreviousClicked, VerticalFeedItemProductAdded,
    VerticalFeedItemProductCardClicked, VerticalFeedItemProductCartAddFailed,
    VerticalFeedItemProductCartAdded, VerticalFeedItemProductCatalogClicked,
    VerticalFeedItemProductRemoved, VerticalFeedItemProductSelected,
    VerticalFeedItemProductSheetOpened, VerticalFeedItemProductTagClicked,
    VerticalFeedItemProductTagExpanded, VerticalFeedItemProductUpdated,
    VerticalFeedItemPromoCodeCopied, VerticalFeedItemQuizAnswered, VerticalFeedItemRated,
    VerticalFeedItemResumed, VerticalFeedItemSeeked, VerticalFeedItemShared,
    VerticalFeedItemSwipeActionClicked, VerticalFeedItemViewed, VerticalFeedWishlistAdded,
    VerticalFeedWishlistFailed, VerticalFeedWishlistRemoved
}
