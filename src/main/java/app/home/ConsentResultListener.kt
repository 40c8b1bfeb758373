/*
 * Forwards consent results to the home view model. A fragment result whose app_consent_closed flag
 * is true raises CheckTooltip, and a missing flag counts as false. Any activity result raises
 * CheckCookieSettings, whatever its Boolean.
 */
package app.home

import android.os.Bundle

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

class ConsentResultListener(val viewModel: HomeFragment2) : ActivityResultCallback<Boolean>,
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getBoolean("app_consent_closed", false)) {
            viewModel.viewModel.onEvent(CheckTooltip)
        }
    }

    override fun onActivityResult(result: Boolean) {
        viewModel.viewModel.onEvent(CheckCookieSettings)
    }
}
