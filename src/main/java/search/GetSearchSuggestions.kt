/*
 * Search event carrying the entered text; equality and copy use only that text.
 */
package search

data class GetSearchSuggestions(val text: String) : SearchEvent
