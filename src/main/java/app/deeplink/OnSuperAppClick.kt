/*
 * Callback event carrying a nullable super-app item, its position and app name.
 */
package app.deeplink

import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel

data class OnSuperAppClick(
    val item: LiveSuperAppUiModel?,
    val selectedPosition: Int,
    val appName: String
) : SuperAppCallback
