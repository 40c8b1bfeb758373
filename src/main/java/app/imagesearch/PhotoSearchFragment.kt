/*
 * Hosts the photo search screen: it wires its buttons to PhotoSearchActionHandler actions,
 * collects three view-model flows while its view is started, and opens the live camera once camera
 * permission is held. ImageAnalyzer and PhotoSearchEventHandler act on this fragment through its
 * public binding, view model and columnCount. The view model is sent HideAction on every start and
 * ClearCacheAction on destroy.
 */
package app.imagesearch

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.address.HiltBaseFragment
import app.common.RequestHandler as DebugLog
import com.huawei.hms.locationSdk.y1_2
import com.lcw.feature.precheckout.presentation.databinding.FragmentPhotoSearchBinding
import errors.LifecycleScopeError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import app.analytics.AnalyticsLogger as NonFatalSeverity
import photosearch.PhotoSearchHelper
import ui.util.setDebouncedClickListener
import app.util.viewBinding

class PhotoSearchFragment : HiltBaseFragment(25) {

    val binding by viewBinding(FragmentPhotoSearchBinding::bind)

    override val viewModel: ImageSearchViewModel by viewModels()

    var isPermissionChecked: Boolean = false

    /** Set by the base when it injects the screen. */
    lateinit var helper: PhotoSearchHelper

    /**
     * ImageAnalyzer reaches the view model through this method to pass captured frames to it.
     */
    fun provideViewModel(): ImageSearchViewModel {
        return viewModel
    }

    /**
     * The result launchers are property initializers because registerForActivityResult has to be
     * called before the fragment is created. Each one is given a callback bound to this fragment
     * that receives the result.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PhotoPickerCallback.OnCameraPermissionCallback(this)
    )

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        PhotoPickerCallback.OnCameraPickerCallback(this)
    )

    /** The gallery's image picker (the gallery icon). */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        PhotoPickerCallback.OnGalleryPickCallback(this)
    )

    /** The live camera's capture use case, bound when the camera opens (y1_2 kind 13). */
    var imageCapture: ImageCapture? = null

    /**
     * Created on first use, which is the first openCamera call.
     */
    private val barcodeScanner by lazy { PhotoSearchActionHandler.ReceiveCameraPersmissionAction(this) }
    private val permissionSource by lazy { PhotoSearchActionHandler.ReceiveReloadPermissionAction(this) }


    /**
     * Shows the camera layout in place of the still preview and registers a listener on the main
     * executor, so the listener runs on the UI thread.
     */
    fun openCamera() {
        binding.cameraLayout.visibility = View.VISIBLE
        binding.previewView.visibility = View.GONE
        barcodeScanner.addListener(y1_2(this, 13), ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * The cache is cleared on fragment destroy rather than on view destroy, so it survives view
     * recreation while the fragment stays alive.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.handleAction(ClearCacheAction)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleAction(HideAction)
    }

    /**
     * ImageAnalyzer reads this value and passes it on as lensFacing with each capture.
     */
    var columnCount = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector restarts while the view is at least STARTED; a failure is reported with this fragment's tag
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectSafe { viewModel.state1 }
                }
            }.onFailure {
                // Cancellation is rethrown so the coroutine ends normally when the view is
                // destroyed, instead of being reported as a failure.
                if (it is CancellationException) throw it
                ErrorReporter.report(LifecycleScopeError(tag ?: ""), NonFatalSeverity)
            }
        }
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so each flow needs its
        // own launch for all three to be collected at the same time.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectSafe { viewModel.state2 }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(LifecycleScopeError(tag ?: ""), NonFatalSeverity)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectSafe { viewModel.state3 }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(LifecycleScopeError(tag ?: ""), NonFatalSeverity)
            }
        }
        // All four buttons use the same 600 ms delay, and each one dispatches to its own action
        // object bound to this fragment.
        setDebouncedClickListener(
            binding.galeryIcon,
            delayMillis = 600L,
            action = PhotoSearchActionHandler.PickFromGalleryAction(this)
        )
        setDebouncedClickListener(
            binding.iconCamera,
            delayMillis = 600L,
            action = PhotoSearchActionHandler.TakePictureAction(this)
        )
        setDebouncedClickListener(
            binding.imageSearchHelp,
            delayMillis = 600L,
            action = PhotoSearchActionHandler.HelpViewClickAction(this)
        )
        setDebouncedClickListener(
            binding.btnOpenCamera,
            delayMillis = 600L,
            action = PhotoSearchActionHandler.OpenCameraAction(this)
        )
        // If the permission is already held the camera opens at once; otherwise the answer to the
        // request goes to the OnCameraPermissionCallback registered above.
        if (DebugLog.hasPermissions(this, arrayOf(Manifest.permission.CAMERA))) {
            this@PhotoSearchFragment.openCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
