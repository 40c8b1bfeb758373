package app.imagesearch

import android.Manifest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.common.RequestHandler
import java.util.concurrent.Executor

/** The photo search screen's actions, each bound to the screen. */
object PhotoSearchActionHandler {

    /** CameraX's camera provider for the screen, whose listener binds the camera once it is ready. */
    class ReceiveCameraPersmissionAction(private val fragment: PhotoSearchFragment) {
        fun addListener(listener: Runnable, executor: Executor) =
            ProcessCameraProvider.getInstance(fragment.requireContext()).addListener(listener, executor)
    }

    /** Checks the camera permission again: granted opens the live camera, else it is asked for. */
    class ReceiveReloadPermissionAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() {
            if (RequestHandler.hasPermissions(fragment, arrayOf(Manifest.permission.CAMERA))) {
                fragment.openCamera()
            } else {
                fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /** The gallery icon: the system picker opens for an image. */
    class PickFromGalleryAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() = fragment.galleryLauncher.launch("image/*")
    }

    /** The camera icon: the live camera takes the photo, which ImageAnalyzer (kind 0) hands to the search. */
    class TakePictureAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() {
            fragment.imageCapture?.takePicture(
                ContextCompat.getMainExecutor(fragment.requireContext()), ImageAnalyzer(fragment, 0)
            )
        }
    }

    /** The help link: the photo search's clarification guide opens. */
    class HelpViewClickAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() = fragment.provideViewModel().handleAction(OpenClarificationGuide)
    }

    /** The open-camera button: as the screen's start, with the permission checked again. */
    class OpenCameraAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() = ReceiveReloadPermissionAction(fragment).invoke()
    }

    /** The no-result popup's "take photo again": the last image is forgotten and the live camera shows. */
    class ClearImageSearchPopupPositiveAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() {
            fragment.provideViewModel().handleAction(ClearCacheAction)
            fragment.openCamera()
        }
    }

    /** The no-result popup's "give up": the last image is forgotten and the screen closes. */
    class ClearImageSearchPopupNegativeAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() {
            fragment.provideViewModel().handleAction(ClearCacheAction)
            fragment.navigator.navigateUp(fragment.analyticsComponent)
        }
    }

    /** The clarification popup's link: the clarification guide opens. */
    class PhotoSearchClarificationLinkAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() = fragment.provideViewModel().handleAction(OpenClarificationGuide)
    }

    /** The clarification popup's "approve": the signed-in user's consent goes to the search (LoginRequiredAction). */
    class PhotoSearchClarificationPositiveAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() = fragment.provideViewModel().handleAction(LoginRequiredAction)
    }

    /** The clarification popup's "give up": the screen closes. */
    class PhotoSearchClarificationNegativeAction(private val fragment: PhotoSearchFragment) : () -> Unit {
        override fun invoke() = fragment.navigator.navigateUp(fragment.analyticsComponent)
    }
}
