package androidx.compose.foundation.lazy.layout

import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment.BankInstallmentFragment
import search.SearchFragment
import search.WidgetSearchWidgetClickEvent

/**
 * A row's click handler, chosen by [kind] and run against [owner] with the clicked value: 24 sends
 * a recent-search row of the search screen to its view model; 7 makes the tapped plan of the bank
 * installment screen its chosen one. Each kind casts owner and p1 without
 * checking, so a mismatched pair throws ClassCastException.
 */
class u_2(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    /** The edit icon of a stylist profile row (kind 30): the profile and its row opened in the editor. */
    fun onProfileViewSelected(profile: com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel, position: Int) {
        (owner as pelriro.profile.PelriRoProfileFragment).viewModel.onAction(pelriro.profile.OnEditProfileClicked(profile, position))
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            7 -> (owner as BankInstallmentFragment).viewModel.plans.value = p1 as Tenure
            24 -> (owner as SearchFragment).viewModel.onAction(WidgetSearchWidgetClickEvent(p1 as LcwComponentItem))
        }
    }
}
