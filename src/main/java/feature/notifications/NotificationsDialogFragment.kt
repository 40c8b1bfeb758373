/*
 * Shows a dialog asking the user to turn on notifications for this app. The close icon only
 * dismisses it. The button opens the system notification settings for this package through
 * ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE, then dismisses. Both texts come from
 * the view model's state, collected while the view exists.
 */
package feature.notifications

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.masterpass.otp.BaseDialogFragment
import com.lcw.feature.checkout.presentation.databinding.FragmentNotificationsDialogBinding
import kotlinx.coroutines.launch
import app.util.viewBinding
import ui.util.setDebouncedClickListener

class NotificationsDialogFragment : BaseDialogFragment(2) {

    private val binding by viewBinding(FragmentNotificationsDialogBinding::bind)

    private val viewModel: NotificationsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imageViewClose.setDebouncedClickListener(600L) {
                dismiss()
            }
            openNotificationButton.setDebouncedClickListener(600L) {
                startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
                dismiss()
            }
        }
        // state never changes after construction, so this collector sets both texts once from its
        // current value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.openNotificationTitleText.text = state.headerText
                binding.openNotificationButton.text = state.openNotificationButton
            }
        }
    }

    companion object

}
