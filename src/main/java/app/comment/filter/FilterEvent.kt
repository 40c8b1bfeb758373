package app.comment.filter

/** What the comments' filter screen sends its view model (CommentFilterViewModel.onEvent). */
interface FilterEvent

/** The only-photo switch. */
data object OnOnlyPhotoCommentClick : FilterEvent

/** The only-text switch. */
data object OnOnlyTextCommentClick : FilterEvent

/** The apply button. */
data object OnFilterApplyClick : FilterEvent

/** A search in the filter list, with its text. */
data class OnFilterSearch(val query: String) : FilterEvent
