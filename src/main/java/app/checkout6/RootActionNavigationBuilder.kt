package app.checkout6

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrator.android.R

/** The checkout screen's navigation actions. */
object RootActionNavigationBuilder {
    fun navigateToContractScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_checkout_to_contract)
}
