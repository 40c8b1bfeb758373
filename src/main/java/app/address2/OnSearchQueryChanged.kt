/*
 * Address event whose only payload is the search query string.
 */
package app.address2

internal data class OnSearchQueryChanged(val query: String) : AddressEvent
