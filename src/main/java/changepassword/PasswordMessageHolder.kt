package changepassword

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The change-password flow's last failure message, as the failure layout shows it
 * (MultiActionSuspendLambda case 21 reads ChangePasswordViewModel.stateHolder).
 */
class PasswordMessageHolder {
    val state = MutableStateFlow(PasswordMessage(null))
}

/** A failure message; null while the flow has not failed. */
data class PasswordMessage(val message: String?)
