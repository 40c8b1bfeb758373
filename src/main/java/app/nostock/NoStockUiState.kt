package app.nostock

import com.lcw.feature.screen.nostock.NoStockUiModel

/**
 * When isSaveMail is true, NoStockViewModel writes eMail to the session preferences.
 */
data class NoStockUiState(
    val noStockUiModel: NoStockUiModel?,
    val eMail: String?,
    val isSaveMail: Boolean,
) {
    /** The e-mail and its save flag, under the names the sheet's state collector reads. */
    val email: String? get() = eMail
    val saveMail: Boolean get() = isSaveMail
}
