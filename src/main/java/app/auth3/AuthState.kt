package app.auth3

import android.os.Bundle
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs

/**
 * Which auth tab shows and how the screen was opened. AuthViewModel keeps it under its own names
 * (isMainScreen, selectedTab); AuthScreenSync reads the same values as isMain and currentFragment.
 */
data class AuthState(
    val isMainScreen: Boolean,
    val selectedTab: AuthTabs,
    val bundle: Bundle?,
    val isPelsaBex: Boolean,
    val updatePhoneRequested: Boolean = false,
    /** The guest tab's contract error, shown while continuing without the contract accepted. */
    val contractErrorVisible: Boolean = false
) {
    val isMain: Boolean get() = isMainScreen
    val currentFragment: AuthTabs get() = selectedTab
}
