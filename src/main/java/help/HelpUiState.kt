/*
 * Pairs the help screen's content model with a flag saying whether an app update is available.
 */
package help

import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel

data class HelpUiState(
    val helpContent: HelpContentsUiModel,
    val isUpdateAvailable: Boolean,
)
