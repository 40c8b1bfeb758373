/*
 * Applies view-model state to the auth screen's views. syncTabs swaps the child fragment in
 * authContainer to match the selected AuthTabs value and sets the header type. syncViewState fills
 * button texts from the strings state. Each also reads the other flow's current value to set the
 * header title, so the title comes out the same whichever flow emits last.
 */
package app.auth3

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.clarification.GuestFragment
import app.contactform.LoginFragment
import app.forgotpassword.PreForgotPasswordFragment
import app.register.RegisterFragment
import app.auth.ForgotPasswordFragment
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs

class AuthScreenSync(private val fragment: AuthFragment) {

    fun syncTabs(state: AuthState) {
        // Update Header Type
        fragment.binding.b.setHeaderType(if (state.isMain) header.HeaderType.TITLE_ONLY else header.HeaderType.BACK)

        // Handle Tab switching
        val targetTabTag = state.currentFragment.name
        // The first visible child fragment counts as the current tab. On first show none is
        // visible, so the tag is null and the target tab is always added.
        val currentTabFragment = fragment.childFragmentManager.fragments.find { it.isVisible }

        // Tags are the enum names. Switching LOGIN to REGISTER replaces the fragment tagged
        // "LOGIN" with a RegisterFragment tagged "REGISTER", while a repeated emission for the
        // same tab commits nothing and keeps the existing fragment and its state.
        if (currentTabFragment?.tag != targetTabTag) {
            fragment.childFragmentManager.commit {
                when (state.currentFragment) {
                    // Both of these tabs show LoginFragment but under different tags, so moving
                    // between them recreates it.
                    AuthTabs.LOGIN, AuthTabs.MULTI_USER_SWITCH_TAB_WITH_PASSIVE_USER -> replace(R.id.authContainer, LoginFragment::class.java, null, targetTabTag)
                    AuthTabs.REGISTER -> replace(R.id.authContainer, RegisterFragment::class.java, null, targetTabTag)
                    AuthTabs.GUEST -> replace(R.id.authContainer, GuestFragment::class.java, null, targetTabTag)
                    AuthTabs.FORGOT_PASSWORD -> replace(R.id.authContainer, ForgotPasswordFragment::class.java, null, targetTabTag)
                    // Only this tab gets state.bundle as arguments; the others are created with
                    // none.
                    AuthTabs.PRE_FORGOT_PASSWORD -> replace(R.id.authContainer, PreForgotPasswordFragment::class.java, state.bundle, targetTabTag)
                }
            }
        }

        // Header title depends on the selected tab; view c is hidden for guest login
        val title = when (state.currentFragment) {
            // This reads the strings as they are now; if strings arrive later, syncViewState sets
            // the title again.
            AuthTabs.GUEST -> fragment.viewModel.stringsState.value.guestOrder
            AuthTabs.FORGOT_PASSWORD, AuthTabs.PRE_FORGOT_PASSWORD -> fragment.viewModel.stringsState.value.forgotPasswordTitle
            else -> ""
        }
        fragment.binding.c.isVisible = state.currentFragment != AuthTabs.GUEST
        fragment.binding.b.setTitle(title)
    }

    fun syncViewState(state: app.auth3.AuthViewState) {
        fragment.binding.g.text = state.orderTracking
        fragment.binding.f.text = state.help

        fragment.binding.h.isGone = true
        fragment.binding.h.text = state.countryAndLanguage
        // syncTabs also sets b's title; both pick it from the selected tab.
        val title = when (fragment.viewModel.contentStateFlow().value.currentFragment) {
            AuthTabs.GUEST -> state.guestOrder
            AuthTabs.FORGOT_PASSWORD, AuthTabs.PRE_FORGOT_PASSWORD -> state.forgotPasswordTitle
            else -> ""
        }
        fragment.binding.b.setTitle(title)
    }
}
