/*
 * Search event value that holds one message string and compares by it.
 */
package search

data class OnWidgetInfoClick(val message: String) : SearchEvent
