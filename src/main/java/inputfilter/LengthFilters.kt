package inputfilter

import android.text.InputFilter
import android.widget.EditText

/**
 * An existing LengthFilter is replaced, not stacked, so only the new limit applies. Other filters
 * keep their order and the length filter goes last.
 */
fun EditText.addLengthFilter(lengthFilter: InputFilter.LengthFilter) {
    val currentFilters = filters
    val newFilters = if (currentFilters.isNullOrEmpty()) {
        arrayOf<InputFilter>(lengthFilter)
    } else {
        // Check if a length filter already exists and update it
        val updatedFilters = currentFilters.toMutableList()
        updatedFilters.removeAll { it is InputFilter.LengthFilter }
        updatedFilters.add(lengthFilter) // Add the new or updated filter
        updatedFilters.toTypedArray()
    }

    filters = newFilters
}
