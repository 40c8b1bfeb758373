package app.detail

import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel

/**
 * Pairs the money model with the current transfer-button toggle state.
 */
data class BriroDexState(
    val briroDexUiModel: BriroDexUiModel,
    val isTransferButtonToggle: Boolean,
)
