package cn0

/** The pre-reset answer, as UiModelMapper.toContactPreference wraps it. */
data class PasswordResetResult(val result: PasswordResetInfo = PasswordResetInfo())
