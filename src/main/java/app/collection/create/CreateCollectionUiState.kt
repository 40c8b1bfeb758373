package app.collection.create

import com.belrator.android.R

/**
 * Defaults mean no error is shown; the tint is a color resource id.
 */
data class CreateCollectionUiState(
    val errorText: String = "",
    val errorTextVisibility: Boolean = false,
    val editTextBackgroundTint: Int = R.color.lcw_c0c0c0
)
