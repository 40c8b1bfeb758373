/*
 * Holds the four label strings the comments filter screen shows.
 */
package app.comment.filter

data class CommentsFilterViewState(
    val makeFilter: String,
    val onlyComments: String,
    val onlyPhoto: String,
    val lookComment: String,
)
