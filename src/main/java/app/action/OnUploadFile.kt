/*
 * Intent holding a multipart file part, its item id as a request body and the picked Uri.
 */
package app.action

import android.net.Uri
import okhttp3.MultipartBody
import okhttp3.RequestBody

data class OnUploadFile(
    val file: MultipartBody.Part,
    val orderItemId: RequestBody,
    val selectedUri: Uri
) : OrderReturnIntent
