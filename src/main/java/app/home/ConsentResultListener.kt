package app.home

import android.os.Bundle

import androidx.fragment.app.s1_2

import result.ResultCallback

class ConsentResultListener(val viewModel: HomeFragment2) : ResultCallback<Boolean>,
    s1_2 {
    override fun h(result: Bundle, requestKey: String) {
        // A missing app_consent_closed key counts as false, so nothing is dispatched.
        if (result.getBoolean("app_consent_closed", false)) {
            viewModel.homeViewModel().onAction(CardPointInfoSerializer)
        }
    }

    override fun onResult(result: Boolean) {
        viewModel.homeViewModel().onAction(CardPointInfo)
    }
}
