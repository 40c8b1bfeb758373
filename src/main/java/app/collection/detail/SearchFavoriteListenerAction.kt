/*
 * Action sent on each search text change, carrying the current text.
 */
package app.collection.detail

data class SearchFavoriteListenerAction(
    val searchText: String
): ViewAction
