/*
 * Search event that carries the query text as its only value.
 */
package search

data class Search(val text: String) : SearchEvent
