/*
 * Shows a non-cancelable dialog whose button, bound through ForceUpdateBinder, is wired to a
 * ClickDispatcher once the view exists.
 */
package app.home

import android.os.Bundle
import android.view.View
import app.checkout.address.ClickDispatcher
import app.masterpass.otp.BaseDialogFragment
import app.util7.ByteUtil

class ForceUpdateDialogFragment : BaseDialogFragment(10) {

    val binding by ByteUtil.viewBinding(this, ForceUpdateBinder.BINDER)

    var forceUpdateUrl: String? = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the empty default, and becomes null when there are no arguments or no such key.
        forceUpdateUrl = arguments?.getString("FORCE_UPDATE_URL")
        binding.button.setOnClickListener(ClickDispatcher(this, 22))
        setCancelable(false)
    }
}
