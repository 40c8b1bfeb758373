package app.view.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import app.camera.EvaluationCameraBinder
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_evaluation_camera.xml (EvaluationCameraBinder builds it): the
 * preview and the captured photo, the two bottom bars with their buttons and labels.
 */
class FragmentEvaluationCameraBinding(
    private val rootView: LcwConstraintLayout,
    val bottomBar: LcwConstraintLayout,
    val bottomBar2: LcwConstraintLayout,
    val capturedImage: AppCompatImageView,
    val changeImageButton: LcwConstraintLayout,
    val flashLayout: LcwConstraintLayout,
    val flashText: LcwTextView,
    val flipLayout: LcwConstraintLayout,
    val galleryIcon: LcwImageView,
    val ivClose: LcwImageView,
    val previewView: PreviewView,
    val takePhotoIcon: AppCompatImageButton,
    val toolbarTitle: LcwTextView,
    val tvApplyPhoto: LcwTextView,
    val tvFlip: LcwTextView,
    val tvGallery: LcwTextView,
    val tvNewPhoto: LcwTextView,
    val useButton: LcwConstraintLayout,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    // The same views under the names EvaluationCameraFragment and EvaluationUiCollector read them by.
    val galleryButton: LcwImageView get() = galleryIcon
    val flashButton: LcwConstraintLayout get() = flashLayout
    val flipButton: LcwConstraintLayout get() = flipLayout
    val closeButton: LcwImageView get() = ivClose
    val confirmButton: LcwConstraintLayout get() = useButton
    val addProductPhotoText: LcwTextView get() = toolbarTitle
    val newPhotoText: LcwTextView get() = tvNewPhoto
    val galleryText: LcwTextView get() = tvGallery
    val flipText: LcwTextView get() = tvFlip
    val usePhotoText: LcwTextView get() = tvApplyPhoto

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentEvaluationCameraBinding = EvaluationCameraBinder.binder(view)
    }
}
