/*
 * Holds the info messages and clarification flag that applyUiState gives the dialog's adapter.
 */
package app.checkout.ui3

import java.util.ArrayList

data class PelsaBexWishListDialogUIState(
    @JvmField val infoMessages: ArrayList<Any>,
    @JvmField val isClarificationTextEnabled: Boolean
)
