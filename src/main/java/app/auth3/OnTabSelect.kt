package app.auth3

import android.os.Bundle
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs

/**
 * bundle defaults to null when the tab needs no extra arguments.
 */
data class OnTabSelect(
    val selectedTab: AuthTabs,
    val bundle: Bundle? = null
) : AuthEvent {
    // AuthViewModel reads the tab under this name.
    val tab: AuthTabs get() = selectedTab
}
