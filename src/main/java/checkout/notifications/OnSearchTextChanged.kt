/*
 * Typed search text; empty text makes the view model send the whole list.
 */
package checkout.notifications

data class OnSearchTextChanged(
  val searchText: String
) : SearchAction
