/*
 * Picked-year event; questionIndex defaults to 2, but the handler finds the question by id
 * instead.
 */
package pelriro

data class OnDateSelected(
    val questionIndex: Int = 2,
    val year: String
) : UiEvent
