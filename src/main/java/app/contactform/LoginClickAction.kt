/*
 * Maps a numeric kind, fixed at construction, to one login screen action; LoginFragment builds a
 * fresh instance for each click and invokes it at once.
 */
package app.contactform

import androidx.lifecycle.lifecycleScope
import app.auth3.OnPhoneAreaCodeClick
import app.auth3.TabSelectEvent
import app.register.submitContactForm
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import kotlinx.coroutines.launch

// Actions of the login screen, picked by kind; kind 3 supplies the owner of the shared view model
class LoginClickAction(
    private val fragment: LoginFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 ->
                fragment.provideViewModel()
                    .handleAction(
                        TabSelectEvent(
                            selectedTab = AuthTabs.REGISTER,
                        ),
                    )
            1 ->
                fragment.provideViewModel().handleAction(
                    TabSelectEvent(selectedTab = AuthTabs.FORGOT_PASSWORD),
                )
            2 -> fragment.facebookLoginComponent.launchLogin()
            // Only this branch returns something useful, the parent fragment; every other branch
            // ends at the return of Unit below.
            3 -> return fragment.requireParentFragment()
            4 -> {
                // The area code picker is requested only when the current state holds a non-empty
                // geoPhoneList; a null or empty list makes the click do nothing.
                if (!fragment.provideViewModel().loginState.value.geoPhoneList.isNullOrEmpty()) {
                    fragment.provideViewModel().handleAction(OnPhoneAreaCodeClick.INSTANCE)
                }
            }
            // submitContactForm suspends, so it runs in the fragment's lifecycleScope and is
            // cancelled along with it.
            5 -> fragment.lifecycleScope.launch {
                fragment.submitContactForm()
            }
            else -> fragment.provideViewModel().handleAction(TabSelectEvent(selectedTab = AuthTabs.GUEST))
        }
        return Unit
    }
}
