package app.detail

import com.lcw.feature.checkout.domain.model.brirodex.BriroDexUiModel

/**
 * Pairs the money model with the current transfer-button toggle state.
 */
data class BriroDexUiState(
    val briroDexUiModel: BriroDexUiModel,
    val isTransferButtonToggle: Boolean,
) {
    /** briroDexUiModel, under the name the screen and its view model read it by. */
    val model: BriroDexUiModel get() = briroDexUiModel
}
