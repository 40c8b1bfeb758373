package changepassword

/**
 * Which password rules each new-password field still breaks (true: not met yet; null: not
 * checked yet), as the rule balloons show them.
 */
data class PasswordRuleState(
    val newPasswordSpecChar: Boolean? = null,
    val newPasswordNumber: Boolean? = null,
    val newPasswordMinimumChar: Boolean? = null,
    val newPasswordAgainSpecChar: Boolean? = null,
    val newPasswordAgainNumber: Boolean? = null,
    val newPasswordAgainMinimumChar: Boolean? = null,
)

/** The screen's three streams as the fragment collects them. */
class PasswordFlow(
    val effect: kotlinx.coroutines.flow.Flow<ChangePasswordEffect>,
    val viewState: kotlinx.coroutines.flow.StateFlow<ChangePasswordViewState>,
    val state: kotlinx.coroutines.flow.StateFlow<ChangePasswordState>,
)
