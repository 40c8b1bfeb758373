/*
 * Shows a contact-permission dialog whose texts all come from stringResourceManager. The close
 * icon, the close button and the link in the info text each dismiss it.
 */
package contactpermission

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.masterpass.otp.BaseDialogFragment
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import app.locale.LocalizedStrings
import app.util.viewBinding
import app.text.spans.SpanUtils.applyLinkSpan

class ContactPermissionDialogFragment : BaseDialogFragment(12) {

  /**
   * Must be assigned before onViewCreated runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var stringResourceManager: LocalizedStrings

  private val bindingDelegate = viewBinding(ContactPermissionBinder.BINDER)
  val binding by bindingDelegate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.ivClose.apply {
      // The 600 ms debounce keeps rapid repeated taps from calling dismiss again.
      setDebouncedClickListener(600L) {
        dismiss()
      }
    }
    binding.btnClose.apply {
      setDebouncedClickListener(600L) {
        dismiss()
      }
    }

    // With no arguments bundle, the button keeps its layout visibility; with a bundle lacking
    // SHOW_CLOSE_BUTTON, it defaults to visible.
    arguments?.let {
      binding.btnClose.isVisible = it.getBoolean("SHOW_CLOSE_BUTTON", true)
    }

    binding.tvContactPermissionTitle.text = stringResourceManager.getString(R.string.communicationPermission)
    binding.btnClose.text = stringResourceManager.getString(R.string.close)
    // The trailing lambda given to applyLinkSpan dismisses the dialog, so the styled part acts as
    // one more way to close it.
    binding.tvContactPermissionInfo.applyLinkSpan(
      SpannableTextUiModel(
        stringResourceManager.getString(R.string.contactClarificationText),
        stringResourceManager.getString(R.string.approveInfoBoldPart),
        R.color.lcwNewBlack,
        isBoldStyle = true
      )
    ) {
      dismiss()
    }
  }

  companion object

}
