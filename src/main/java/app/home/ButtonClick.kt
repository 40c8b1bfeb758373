/*
 * Home action for a tapped button; the landing page opens its redirectURL.
 */
package app.home

import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel

data class ButtonClick(
    val button: ButtonUiModel
) : HomeAction
