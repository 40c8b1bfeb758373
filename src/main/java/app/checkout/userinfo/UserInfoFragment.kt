/*
 * Displays name, address line, city and phone fields and passes taps to the view model: field taps
 * go through dispatch as UserInfoIntent values, while delete, edit results and refresh go through
 * onAction. After the view is created, five coroutines tied to the view lifecycle collect the view
 * model's flows for events, field text, actions, button animation and navigation effects. Either a
 * Finish action or a ToSuccess effect pops this screen off the parent back stack.
 */
package app.checkout.userinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.store2.LayoutFragmentBase
import app.view.binding.FragmentUserInfoBinding
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import app.util7.ByteUtil

class UserInfoFragment : LayoutFragmentBase(10) {

    val binding: FragmentUserInfoBinding by ByteUtil.viewBinding(this, FragmentUserInfoBinding::bind)
    override val viewModel: UserInfoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding) {
        // All six listeners use the same 600 ms debounce value.
        nameField.setDebouncedClickListener(debounceMs = 600L) {
            viewModel.dispatch(UserInfoIntent.NameClicked)
        }
        addressLineField.setDebouncedClickListener(debounceMs = 600L) {
            viewModel.dispatch(UserInfoIntent.AddressLineClicked)
        }
        cityField.setDebouncedClickListener(debounceMs = 600L) {
            viewModel.dispatch(UserInfoIntent.CityClicked)
        }
        phoneField.setDebouncedClickListener(debounceMs = 600L) {
            viewModel.dispatch(UserInfoIntent.PhoneClicked)
        }
        tvDeleteAccount.setDebouncedClickListener(debounceMs = 600L) {
            viewModel.onAction(UserInfoAction.DeleteAccount)
        }
        // Edit opens the edit form, which answers under "UserInfoFragment" once it has saved.
        btnEdit.setDebouncedClickListener(debounceMs = 600L) {
            navigator.navigate(analyticsComponent, ScreenDestination.EditUserInfo)
        }
        }
        // A result without the "userInfoUpdated" key reads as false, so only an explicit true
        // triggers a data refresh.
        setFragmentResultListener("UserInfoFragment") { _, result ->
            if (result.getBoolean("userInfoUpdated")) viewModel.onAction(UserInfoAction.DataUpdate)
        }
        // The view lifecycle scope cancels every collector when the view is destroyed, so none of
        // them touch a stale binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an event's handling if a newer event arrives before it
            // finishes.
            viewModel.eventFlow.collectLatest(ViewModelFlowCollector(this@UserInfoFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted state overwrites all four fields together.
            viewModel.rawFlow.collect { state ->
                binding.nameField.setText(state.name)
                binding.addressLineField.setText(state.addressLine)
                binding.cityField.setText(state.city)
                binding.phoneField.setText(state.phone)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                if (action == UserInfoAction.Finish) parentFragmentManager.popBackStack()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.morphAnim.collect { anim -> binding.morphButton.applyAnimation(anim) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any effect other than ToSuccess is ignored here.
            viewModel.navigation.collect { effect ->
                if (effect is UserInfoEffect.ToSuccess) parentFragmentManager.popBackStack()
            }
        }
    }
}
