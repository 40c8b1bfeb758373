/*
 * Turns an image or file picked through the system picker into a multipart form part named
 * "files", and keeps the latest one in selectedFile. The launcher returns a Uri, which the caller
 * passes to handleImageSelected; that method then builds the part through createMultipartPart.
 * Image types are re-encoded and other types are copied, but either way the body is read from a
 * file in the cache directory. That file must therefore still exist when the request is sent.
 */
package image.upload

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import ui.loading.AppViewModel

class ImageUploadHelper(app: Application) : AppViewModel(app) {
    /** The last image picked, as the form part it is sent as. */
    var selectedFile: MultipartBody.Part? = null
        private set

    /** Opens the system picker for one image; the pick comes back through the launcher. */
    fun openImagePicker(launcher: ActivityResultLauncher<String>) = launcher.launch("image/*")

    /**
     * Builds the part before assigning it, so if createMultipartPart throws, selectedFile keeps
     * its previous value.
     */
    fun handleImageSelected(context: Context, uri: Uri) {
        selectedFile = createMultipartPart(context, uri)
    }

    companion object {
        /**
         * Asks for a single openable document of any image type, so the returned Uri can be read
         * through openInputStream.
         */
        fun launchImagePicker(selectFilesLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            selectFilesLauncher.launch(intent)
        }

        fun createMultipartPart(context: Context, uri: Uri): MultipartBody.Part {
            val contentResolver: ContentResolver = context.contentResolver
            // A Uri with no reported type is treated as JPEG and goes down the re-encoding path.
            val mimeType = contentResolver.getType(uri) ?: "image/jpeg"

            return when (mimeType) {
                "image/jpeg", "image/png", "image/bmp", "image/*" -> {
                    // Image types are re-encoded as JPEG before upload
                    val bitmap = (context.contentResolver.openInputStream(uri)
                        ?: throw FileNotFoundException("Unable to open input stream for URI: $uri")).use {
                        // Decoding returns null for data that is not a readable image, and that
                        // null becomes a FileNotFoundException.
                        BitmapFactory.decodeStream(it)
                    } ?: throw FileNotFoundException("Unable to decode image from URI: $uri")

                    // The timestamp in the name keeps successive picks from overwriting each other
                    // in the cache directory.
                    val filename = "compressed_${System.currentTimeMillis()}.jpg"
                    val file = File(context.cacheDir, filename)

                    // Quality 70 is on the 0 to 100 scale. A PNG or BMP source loses any
                    // transparency once it is written as JPEG.
                    file.outputStream().use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                    }

                    val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("files", file.name, requestBody)
                }

                else -> {
                    val inputStream: InputStream? = contentResolver.openInputStream(uri)
                    if (inputStream == null) {
                        throw FileNotFoundException("Unable to obtain input stream from URI: $uri")
                    }

                    val cursor = contentResolver.query(uri, null, null, null, null)
                    val name = if (cursor != null && cursor.moveToFirst()) {
                        // Takes the display name from the first row of the provider's metadata,
                        // falling back to temp_file when there is no row.
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else {
                        "temp_file"
                    }
                    cursor?.close()

                    // Other types are copied unchanged into the cache directory
                    val fileName = File(name).name
                        .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "temp_file"
                    // Only the last path segment of the display name is kept, so a name like
                    // ../x.pdf lands as x.pdf inside the cache directory. An existing file of that
                    // name is overwritten.
                    val tempFile = File(context.cacheDir, fileName)
                    FileOutputStream(tempFile).use { outputStream ->
                        inputStream.use { it.copyTo(outputStream) }
                    }

                    // The part keeps the provider's MIME type, and OkHttp reads the cache file
                    // only when the request is written.
                    val requestBody = tempFile.asRequestBody(mimeType.toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("files", tempFile.name, requestBody)
                }
            }

        }
    }
}
