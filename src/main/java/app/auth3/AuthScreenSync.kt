package app.auth3

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.clarification.GuestFragment
import app.contactform.LoginFragment
import app.forgotpassword.PreForgotPasswordFragment
import app.register.RegisterFragment
import app.auth.ForgotPasswordFragment
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs

class AuthScreenSync(private val fragment: AuthFragment) {

    fun syncTabs(state: AuthState) {
        // Update Header Type
        fragment.binding.b.setHeaderType(if (state.isMain) com.lcw.uicomponent.header.HeaderType.DEFAULT else com.lcw.uicomponent.header.HeaderType.BACK)

        // Handle Tab switching
        val targetTabTag = state.currentFragment.tag
        // Only the first visible child is compared by tag. If it already shows the target tab, no
        // transaction is committed, so repeated states with the same tab do not recreate it.
        val currentTabFragment = fragment.childFragmentManager.fragments.find { it.isVisible }

        if (currentTabFragment?.tag != targetTabTag) {
            fragment.childFragmentManager.commit {
                when (state.currentFragment) {
                    AuthTabs.LOGIN -> f(null, LoginFragment::class.java, targetTabTag)
                    AuthTabs.REGISTER -> f(null, RegisterFragment::class.java, targetTabTag)
                    AuthTabs.GUEST -> f(null, GuestFragment::class.java, targetTabTag)
                    AuthTabs.FORGOT_PASSWORD -> f(null, ForgotPasswordFragment::class.java, targetTabTag)
                    // Only the pre-forgot-password tab receives state.bundle; every other tab gets
                    // null.
                    AuthTabs.PRE_FORGOT_PASSWORD -> f(state.bundle, PreForgotPasswordFragment::class.java, targetTabTag)
                }
            }
        }

        // Header title depends on the selected tab; view c is hidden for guest login
        val title = when (state.currentFragment) {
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

        // h is hidden on every call, whatever countryAndLanguage holds; its text is still kept
        // current.
        fragment.binding.h.isGone = true
        fragment.binding.h.text = state.countryAndLanguage
        // syncTabs also sets b's title, so whichever sync runs last decides the shown title.
        fragment.binding.b.setTitle(state.guestOrder)
    }
}
