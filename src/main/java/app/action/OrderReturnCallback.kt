/*
 * Handles results from the fragment's activity-result launchers, with actionId choosing how to
 * read the result. For 0 and 1 the result is a permission grant: granted opens the image picker or
 * the camera, refused shows a short fileReadNot toast. For 2 a picked file's Uri, and for any
 * other value the fragment's stored imageUri after a true result, is packed with the current
 * orderItemId and sent to the view model as OnUploadFile.
 */
package app.action

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.belrator.android.R
import image.upload.ImageUploadHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class OrderReturnCallback(private val fragment: OrderReturnFragment, private val actionId: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(obj: Any?) {
        when (actionId) {
            0 -> {
                // The unchecked cast throws if the result is null or not a Boolean.
                if (obj as Boolean) {
                    fragment.launchImagePicker()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.stringResourceManager.getString(R.string.fileReadNot),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1 -> {
                if (obj as Boolean) {
                    fragment.launchCamera()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.stringResourceManager.getString(R.string.fileReadNot),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            2 -> {
                val activityResult = obj as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled pick leaves nothing uploaded.
                if (activityResult.resultCode == -1) {
                    // A returned Intent with no Uri also skips the upload without any message.
                    activityResult.data?.data?.let { uri ->
                        val orderReturnViewModel = fragment.getViewModel()
                        fragment.imageViewModel
                        val context = fragment.requireContext()
                        val part = ImageUploadHelper.createMultipartPart(context, uri)
                        fragment.imageViewModel
                        val value = fragment.getViewModel().stateFlow2.value
                        // orderItemId is read from the view model's stateFlow2 at the moment the
                        // result arrives and sent as a text/plain body beside the file part.
                        val requestBody = value.orderItemId.toRequestBody("text/plain".toMediaTypeOrNull())
                        orderReturnViewModel.handleAction(OnUploadFile(part, requestBody, uri))
                    }
                }
            }
            else -> {
                if (obj as Boolean) {
                    // imageUri must have been set before the capture was launched; if it is null,
                    // a true result uploads nothing.
                    fragment.imageUri?.let { uri ->
                        val orderReturnViewModel =
                            fragment.getViewModel()
                        fragment.imageViewModel
                        val context = fragment.requireContext()
                        val part =
                            ImageUploadHelper.createMultipartPart(
                                context,
                                uri
                            )
                        fragment.imageViewModel
                        val value =
                            fragment.getViewModel().stateFlow2.value
                        val requestBody = value.orderItemId.toRequestBody("text/plain".toMediaTypeOrNull())
                        orderReturnViewModel.handleAction(
                            OnUploadFile(
                                part,
                                requestBody,
                                uri
                            )
                        )
                    }
                }
            }
        }
    }
}
