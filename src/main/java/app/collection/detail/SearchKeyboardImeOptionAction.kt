/*
 * Action sent when search is submitted through the keyboard's IME action.
 */
package app.collection.detail

data class SearchKeyboardImeOptionAction(
    val searchText: String
): ViewAction
