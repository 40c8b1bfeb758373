/*
 * Event carrying a new card UI model for the checkout screen to apply.
 */
package app.checkout6

import app.checkout.model.MasterPassCreditCardUiModel

data class UpdateMasterPassUIModel(
    val masterPassCreditCardUIModel: MasterPassCreditCardUiModel
) : UiEvent
