package app.collection.create

import com.belrator.android.R

/**
 * Defaults mean no error is shown; the tint is a color resource id.
 */
data class CreateCollectionUiState(
    val errorText: String = "",
    val errorTextVisibility: Boolean = false,
    val editTextBackgroundTint: Int = R.color.lcw_c0c0c0
) {
    companion object {
        /** The state as the save and move handlers build it: the error text, whether it shows, and its colour for the field's tint. */
        operator fun invoke(errorText: String, isErrorVisible: Boolean, errorColorRes: Int) =
            CreateCollectionUiState(errorText = errorText, errorTextVisibility = isErrorVisible, editTextBackgroundTint = errorColorRes)
    }
}
