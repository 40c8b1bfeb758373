/*
 * Event carrying the tapped button model, sent to the view model.
 */
package app.home.presentation

import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel

data class ButtonClick(
    val button: ButtonUiModel,
) : PinComponentEvent
