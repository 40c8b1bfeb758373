package favoriteresult.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.belrator.android.R
import app.util.viewBinding
import app.analytics.fragment.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FavoriteResultDialog : BaseDialogFragment(R.layout.dialog_favorite_result) {
    private val binding by viewBinding(FavoriteResultBindingFunction)

    override fun onStart() {
        super.onStart()

        // The dialog sits near the top of the screen, 250 px down, on a transparent background.
        // The screen behind is not dimmed.
        dialog?.window?.run {
            val windowParams = attributes

            windowParams.gravity = (Gravity.TOP)
            windowParams.y = 250

            // The changed params take effect on the window only once they are assigned back to
            // attributes.
            attributes = windowParams
            setBackgroundDrawableResource(android.R.color.transparent)

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the dialog shows an empty message.
        val resultMessage = arguments?.getString(RESULT_MESSAGE) ?: ""
        binding.text.text = resultMessage

        // The job is tied to the view lifecycle, so the dismiss is cancelled if the view is
        // destroyed within 2 seconds; it still runs when the app went to the background (state
        // saved) in the meantime.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            dismissAllowingStateLoss()
        }
        isCancelable = true
    }

    companion object {
        const val RESULT_MESSAGE = "RESULT_MESSAGE"

        /** The dialog showing [message]. */
        fun newInstance(message: String) = FavoriteResultDialog().apply { arguments = bundleOf(RESULT_MESSAGE to message) }
    }
}
