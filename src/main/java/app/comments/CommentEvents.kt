package app.comments

/** A user action of the comments screen, handled by CommentSummaryViewModel.onAction. */
interface ClickCallback

/** The like/dislike of a comment, a comments screen action. */
typealias OutfitSkuSelectedEvent = ClickCallback

/** A navigation the comments screen starts from a tap. */
interface ClickAction : NavigationEvent
