package app.auth

import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import app.auth3.AuthViewModel
import app.auth3.TabSelectEvent

class ForgotPasswordCallbacks(private val fragment: ForgotPasswordFragment, private val index: Int) :
    Function0<Any> {

    /**
     * index picks the action. 0 returns the parent fragment. 1 asks for the geo phone list only
     * when geo phones exist. Any other index switches to the register tab.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> return fragment.requireParentFragment()
            1 -> {
                val geoPhoneList = fragment.getViewModel().uiState.value.geoPhoneList

                if (geoPhoneList.isNotEmpty()) {
                    fragment.getViewModel().onEvent(LoadGeoPhonesAction)
                }
                // Unit is returned so every branch fits Function0<Any>.
                return Unit
            }
            else -> {
                (fragment.phoneViewModel.value as AuthViewModel).handleAction(
                    TabSelectEvent(AuthTabs.REGISTER)
                )
                return Unit
            }
        }
    }
}
