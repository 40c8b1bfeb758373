package com.obremex.obremex_sdk.ui.payment_methods.eg.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrator.android.R

/** The wallet screen's navigation (as the navigation graph's safe args give it): back to the SDK's list of methods. */
class WalletFragmentDirections private constructor() {
    companion object {
        fun navHome(): NavDirections = ActionOnlyNavDirections(R.id.fragment_home)
    }
}
