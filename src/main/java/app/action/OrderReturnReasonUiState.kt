package app.action

import app.locale.LocalizedStrings

/** The return reason sheet's texts. */
data class OrderReturnReasonUiState(val stringResourceManager: LocalizedStrings)
