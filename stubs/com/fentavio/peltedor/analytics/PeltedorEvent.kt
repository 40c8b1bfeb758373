// Part of the stand-in for the Peltedor stories SDK (see com/fentavio/peltedor/EnumDeserializer.kt):
// the events the stories report to the app's listeners.
package com.fentavio.peltedor.analytics

enum class PeltedorEvent {
    PeltedorBarImpression, StoryButtonActionClicked, StoryCTAClicked,
    StoryCartButtonClicked, StoryCartViewClicked, StoryCheckoutButtonClicked,
    StoryCommentInputClosed, StoryCommentInputOpened, StoryCommentSent, StoryCompleted,
    StoryCountdownReminderAdded, StoryCountdownReminderRemoved, StoryEmojiClicked, StoryGroupClosed,
    StoryGroupCompleted, StoryGroupDeepLinkOpened, StoryGroupNextSwiped, StoryGroupOpened,
    StoryGroupPreviousSwiped, StoryGroupProgrammaticallyOpened, StoryGroupUserOpened,
    StoryImageButtonActionClicked, StoryImageQuizAnswered, StoryImpression, StoryLiked,
    StoryNextClicked, StoryPaused, StoryPollAnswered, StoryPreviousClicked, StoryProductAdded,
    StoryProductCardClicked, StoryProductCartAddFailed, StoryProductCartAdded,
    StoryProductCatalogClicked, StoryProductRemoved, StoryProductSelected, StoryProductSheetOpened,
    StoryProductTagClicked, StoryProductTagExpanded, StoryProductUpdated, StoryPromoCodeCopied,
    StoryQuizAnswered, StoryRated, StoryResumed, StorySeeked, StoryShared, StorySwipeActionClicked,
    StoryViewed, StoryWishlistAdded, StoryWishlistFailed, StoryWishlistRemoved;

    companion object {
        /** The name the product list reports a chosen product under. */
        @JvmField val ProductSelected = StoryProductSelected

        /** The name the story bar reports a group the user taps under. */
        @JvmField val Selected = StoryGroupUserOpened
    }
}
