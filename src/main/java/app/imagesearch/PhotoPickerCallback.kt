package app.imagesearch

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** The photo search screen's activity results. */
sealed class PhotoPickerCallback<T>(protected val fragment: PhotoSearchFragment) : ActivityResultCallback<T> {

    /** The camera permission's answer: granted opens the live camera. */
    class OnCameraPermissionCallback(fragment: PhotoSearchFragment) : PhotoPickerCallback<Boolean>(fragment) {
        override fun onActivityResult(result: Boolean) {
            fragment.isPermissionChecked = true
            if (result) fragment.openCamera()
        }
    }

    /** The camera app's take-picture answer: when no picture was saved, the live camera shows again. */
    class OnCameraPickerCallback(fragment: PhotoSearchFragment) : PhotoPickerCallback<Boolean>(fragment) {
        override fun onActivityResult(result: Boolean) {
            if (!result) fragment.openCamera()
        }
    }

    /** The gallery's chosen photo, searched for as it is (OnImageSelect); none chosen does nothing. */
    class OnGalleryPickCallback(fragment: PhotoSearchFragment) : PhotoPickerCallback<Uri?>(fragment) {
        override fun onActivityResult(result: Uri?) {
            val uri = result ?: return
            val bitmap = fragment.requireContext().contentResolver.openInputStream(uri)
                ?.use { BitmapFactory.decodeStream(it) } ?: return
            fragment.provideViewModel().handleAction(OnImageSelect(bitmap))
        }
    }
}
