package app.nostock

import com.lcw.feature.screen.nostock.NoStockUiModel

/**
 * When isSaveMail is true, NoStockViewModel writes eMail to the session preferences.
 */
data class NoStockUIState(
    val noStockUiModel: NoStockUiModel?,
    val eMail: String?,
    val isSaveMail: Boolean,
)
