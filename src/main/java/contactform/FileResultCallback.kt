/*
 * Handles activity results for contact form file picking, with the branch fixed by resultType. 0
 * takes a permission result and either opens file picking on the fragment or shows a toast. Any
 * other value takes a picked file result, measures the file, and either passes it to the view
 * model as an upload or shows a popup with the maxFileSize text. Each branch casts result to the
 * type it expects.
 */
package contactform

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R

class FileResultCallback(
    private val fragment: ContactFormFragment,
    private val resultType: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (resultType) {
            0 -> {
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.openFileInMemory()
                } else {
                    Toast.makeText(
                        fragment.requireContext(), fragment.stringResourceManager.getString(
                            R.string.fileReadNot
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val launcher = fragment.selectImageFileLauncher
                val activityResult = result as ActivityResult
                // Only RESULT_OK with a non-null data URI goes on; cancelled or empty results do
                // nothing.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.data?.also { uri ->
                        val pfd = fragment.requireContext().contentResolver.openFileDescriptor(uri,"r")
                        // Integer division gives whole megabytes rounded down. For example, 10.9
                        // MB becomes 10 and is accepted, while 11 MB is rejected. A null
                        // descriptor counts as 0.
                        val fileSize = (pfd?.statSize ?: 0) / (1024 * 1024)
                        pfd?.close()
                        // An accepted file goes through OnUploadFile, where the view model keeps
                        // at most one real file.
                        if (fileSize <= 10) {
                            fragment.viewModel.onAction(
                                OnUploadFile(ContactFormFileUiModel(uri))
                            )
                        } else {
                            launcher.value.arguments = bundleOf(
                                "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                                    description = (fragment.viewModel.viewState.value as ContactFormViewState).run {
                                        maxFileSize
                                    },
                                    iconResId = R.drawable.ic_pop_up_warning
                                )
                            )
                            launcher.value.show(
                                fragment.childFragmentManager,
                                "PopupDialog"
                            )
                        }
                    }
                }
            }
        }
    }
}
