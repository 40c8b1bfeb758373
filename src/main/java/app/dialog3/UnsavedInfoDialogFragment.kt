package app.dialog3

import android.os.Bundle
import android.view.View
import app.locale.LocalizedStrings
import app.masterpass.otp.BaseDialogFragment
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.viewBinding
import ui.util.setDebouncedClickListener

/**
 * Dialog asking the user whether to save their unsaved changes.
 */
@AndroidEntryPoint
class UnsavedInfoDialogFragment : BaseDialogFragment(9) {

    /**
     * The binding comes from the shared binder and is read through the viewBinding delegate.
     */
    private val binding by viewBinding(UnsavedInfoBinder.binder)

    @Inject lateinit var stringResourceManager: LocalizedStrings
    /** Set by the host: saves the changes. */
    lateinit var viewModel: () -> Unit
    /** Set by the host: discards the changes and leaves the screen. */
    lateinit var presenter: () -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a 600 ms debounce, quick repeated taps run an action only once. The close icon
        // only dismisses; Cancel discards the changes and Save saves them, through the host's
        // actions.
        binding.ivClose.setDebouncedClickListener(600L) { dismiss() }
        binding.btnClose.setDebouncedClickListener(600L) { presenter() }
        binding.btnSave.setDebouncedClickListener(600L) { viewModel() }
        // The texts come from stringResourceManager rather than being read straight from
        // resources, and they are set after super.onViewCreated.
        binding.tvUnsavedInfo.text = stringResourceManager.getString(R.string.unsavedChangesMessage)
        binding.tvUnsavedInfoHeader.text = stringResourceManager.getString(R.string.unsavedChangesTitle)
        binding.btnClose.text = stringResourceManager.getString(R.string.cancel)
        binding.btnSave.text = stringResourceManager.getString(R.string.save)
    }

    companion object
}
