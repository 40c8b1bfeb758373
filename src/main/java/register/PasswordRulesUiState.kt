package register

/** Which of the register password's rules the typed password meets, and whether the agreement error shows. */
data class PasswordRulesUiState(
    val isCharacterRuleMet: Boolean,
    val isDecimalRuleMet: Boolean,
    val isMaxLengthRuleMet: Boolean,
    val isAgreementErrorVisible: Boolean
)
