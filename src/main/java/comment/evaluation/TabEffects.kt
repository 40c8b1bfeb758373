package comment.evaluation

/** The fixed effect that the tab's loader (CommentStatusLoader stage 0) sends. */
object OutfitSkuSelectedEvent : CommentEffect

/** The fixed effect that the tab's loader (CommentStatusLoader stage 1) sends. */
object AddressRepository : CommentEffect
