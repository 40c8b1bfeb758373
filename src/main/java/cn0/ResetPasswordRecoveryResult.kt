package cn0

/** The recovery answer, as UiModelMapper.toPreferenceInfo wraps it. */
data class ResetPasswordRecoveryResult(val changePasswordResult: PasswordResetInfo = PasswordResetInfo())
