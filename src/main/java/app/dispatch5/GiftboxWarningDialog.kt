/*
 * Shows the message from its RESULT_MESSAGE argument in a floating, undimmed dialog near the top
 * of the screen. onViewCreated fills in the text through the binding. onStart, which runs after
 * it, adjusts the window and makes a tap on the image dismiss the dialog.
 */
package app.dispatch5

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import ui.util.setDebouncedClickListener
import com.belrator.android.R
import app.util.viewBinding
import app.analytics.fragment.BaseDialogFragment
import kotlinx.coroutines.launch

class GiftboxWarningDialog : BaseDialogFragment(R.layout.dialog_giftbox_warning) {
    private val binding by viewBinding(GiftboxWarningBinder)
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = this.attributes
            params.gravity = Gravity.TOP
            // With TOP gravity, y is an offset in pixels down from the top edge.
            params.y = 250
            this.attributes = params
            setBackgroundDrawableResource(R.color.transparent)
            this.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding.ivCustomToastImage.setDebouncedClickListener(600L) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments, or a missing key, give empty text.
        binding.tvCustomToastMessage.text = arguments?.getString("RESULT_MESSAGE").orEmpty()

        viewLifecycleOwner.lifecycleScope.launch {
        }
        isCancelable = true
    }

    companion object
}
