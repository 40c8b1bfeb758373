package register

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belrator.android.R

/**
 * The register password's rules (characters, digits, length) and the agreement error, rendered from
 * [PasswordRulesUiState]: a met rule is green, an unmet one black.
 */
class PasswordRulesUnifiedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val characterRule = TextView(context).apply { setText(R.string.passwordCharacterRule) }
    private val decimalRule = TextView(context).apply { setText(R.string.passwordDecimalRule) }
    private val maxLengthRule = TextView(context).apply { setText(R.string.passwordMaxLengthRule) }
    private val agreementError = TextView(context).apply {
        setText(R.string.approveTermsOfUseAgreement)
        setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
        isVisible = false
    }

    init {
        orientation = VERTICAL
        listOf(characterRule, decimalRule, maxLengthRule, agreementError).forEach(::addView)
    }

    fun updateState(state: PasswordRulesUiState) {
        mark(characterRule, state.isCharacterRuleMet)
        mark(decimalRule, state.isDecimalRuleMet)
        mark(maxLengthRule, state.isMaxLengthRuleMet)
        agreementError.isVisible = state.isAgreementErrorVisible
    }

    private fun mark(rule: TextView, met: Boolean) =
        rule.setTextColor(ContextCompat.getColor(context, if (met) R.color.lcw_3c8826 else R.color.lcwNewBlack))
}
