package com.obremex.obremex_sdk.ui.payment_methods.uae.tabby

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.belrator.android.R

/** The Tabby screen's navigation (as the navigation graph's safe args give it): to the fail screen. */
class TabbyFragmentDirections private constructor() {
    private data class ToFailFragment(val errorText: String?, val showTryAgain: Boolean) : NavDirections {
        override val actionId: Int
            get() = R.id.action_tabbyFragment_to_failFragment
        override val arguments: Bundle
            get() = bundleOf("errorText" to errorText, "showTryAgain" to showTryAgain)
    }

    companion object {
        fun actionTabbyFragmentToFailFragment(errorText: String?, showTryAgain: Boolean): NavDirections =
            ToFailFragment(errorText, showTryAgain)
    }
}
