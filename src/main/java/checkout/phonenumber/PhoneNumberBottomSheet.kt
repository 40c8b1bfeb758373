/*
 * Shows a bottom sheet that offers two phone numbers and a cancel action, with all of its texts
 * taken from PhoneNumberViewModel's view state. The view state flow drives render. A click on
 * either number reports that choice through callback and then dismisses the sheet.
 */
package checkout.phonenumber

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import com.belrator.android.R
import databinding.PhoneNumberBottomSheetBinding
import app.util.viewBinding
import kotlinx.coroutines.launch

internal class PhoneNumberBottomSheet : LayoutFragmentBase(2) {
    override val viewModel: PhoneNumberViewModel by viewModels()

    override fun getTheme() = R.style.CustomBottomSheetDialog

    /*
     * binding
     */

    val binding: PhoneNumberBottomSheetBinding by viewBinding(PhoneNumberBindingInflater::bind)

    /*
     * callback
     */

    var callback: (PhoneCallBack) -> Unit = {}

    /*
     * lifecycle
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection runs in the view lifecycle scope, so it ends when the view is destroyed.
        // The StateFlow hands over its current value first, so render runs at once with the
        // initial state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect {
                render(it)
            }
        }
        binding.tvCancel.setDebouncedClickListener(600L) {
            dismiss()
        }

        binding.tvFirstPhoneNumber.setDebouncedClickListener(600L) {
            // The callback runs before dismiss. If no caller has assigned callback, the empty
            // default lambda runs, so this click only closes the sheet.
            callback.invoke(PhoneCallBack.FirstPhoneCallBack)
            dismiss()
        }

        binding.tvSecondPhoneNumber.setDebouncedClickListener(600L) {
            callback.invoke(PhoneCallBack.SecondPhoneCallBack)
            dismiss()
        }
    }

    /*
     * render
     */

    private fun render(viewState: ViewState) {
        binding.tvFirstPhoneNumber.text = viewState.firstPhoneNumber
        binding.tvSecondPhoneNumber.text = viewState.secondPhoneNumber
        binding.titleTextView.text = viewState.title
        binding.tvCancel.text = viewState.cancel
    }

    companion object
}
