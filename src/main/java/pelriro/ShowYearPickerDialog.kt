/*
 * Effect that opens the year picker, with the question index and the preselected year, which may
 * be null.
 */
package pelriro

data class ShowYearPickerDialog(
    val questionIndex: Int,
    val selectedYear: String?
) : Effect
