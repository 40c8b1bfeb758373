/*
 * Runs a screen where the user takes or picks a photo, reviews it and confirms it. After the
 * camera permission is granted, startCamera binds a CameraX preview and creates the
 * EvaluationImageProcessor that crops and encodes frames. Button taps become events for
 * EvaluationCameraViewModel. Its image state, labels and one-shot effects come back through
 * EvaluationUiCollector, which updates the views or leaves the screen. A photo can be taken only
 * after startCamera has run, because that is where imageProcessor is set.
 */
package app.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.capture.CameraSource
import app.view.binding.FragmentEvaluationCameraBinding
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import app.util.viewBinding

class EvaluationCameraFragment : BaseHiltFragment(11) {
	val binding by viewBinding(FragmentEvaluationCameraBinding::bind)
	lateinit var imageProcessor: EvaluationImageProcessor
	private var cameraSource: CameraSource? = null
	/**
	 * Records the torch state set by the flash button: 1 while the torch is on, 2 while it is off.
	 * The flip button also resets it to 2.
	 */
	var captureMode = 2

	override val viewModel: EvaluationCameraViewModel by viewModels()

	/** The image processor and the view model under the names the capture callback (app.imagesearch.ImageAnalyzer kind 1) reads. */
	val processor: EvaluationImageProcessor get() = imageProcessor
	fun provideViewModel() = viewModel

	/**
	 * When permission is denied, InitializeEvent makes the view model emit
	 * ShowPermissionDeniedToast with the localized permission message.
	 */
	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
		if (isGranted) {
			startCamera()
		} else {
			viewModel.onEvent(InitializeEvent)
		}
	}

	/**
	 * The picked picture, decoded, turned by its EXIF orientation and encoded (PhotoDecodeCallback
	 * kind 1); a null uri, such as a cancelled picker, sends no event.
	 */
	val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
		PhotoDecodeCallback(this, 1).onActivityResult(uri)
	}

	@SuppressLint("MissingPermission", "ClickableViewAccessibility")
	fun startCamera() = ProcessCameraProvider.getInstance(requireContext()).let { cameraProviderFuture ->
		cameraProviderFuture.addListener({
			// The provider future can complete after the fragment is detached or its view is
			// destroyed, and reading binding at that point would fail.
			if (!isAdded || view == null) return@addListener
			val cameraProvider = cameraProviderFuture.get()

			binding.previewView.let { previewView ->
				val rotation = previewView.display.rotation
				val preview = Preview.Builder().setTargetRotation(rotation).build().apply {
					setSurfaceProvider(previewView.surfaceProvider)
				}
				// imageProcessor is assigned only here. Each start replaces both it and
				// cameraSource.
				imageProcessor = EvaluationImageProcessor(requireContext())

				cameraSource = CameraSource(
					preview, cameraProvider, this
				)
				cameraSource?.clickToFocus(binding.previewView)
				cameraSource?.bindCamera(
					this, CameraSelector.DEFAULT_BACK_CAMERA
				)
			}
		}, ContextCompat.getMainExecutor(requireContext()))
	}

	/**
	 * Starts the camera on every resume while permission is held. Without permission, nothing
	 * starts here and the request in onViewCreated decides.
	 */
	override fun onResume() {
		super.onResume()
		if (ContextCompat.checkSelfPermission(
				requireContext(), Manifest.permission.CAMERA
			) == PackageManager.PERMISSION_GRANTED
		) startCamera()
	}

	override fun onViewCreated(
		view: View, savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		if (ContextCompat.checkSelfPermission(
				requireContext(), Manifest.permission.CAMERA
			) != PackageManager.PERMISSION_GRANTED
		) permissionLauncher.launch(Manifest.permission.CAMERA)

		// The photo is what PreviewView currently shows. bitmap is null before the preview has a
		// frame, and then the tap does nothing.
		setDebouncedClickListener(binding.takePhotoIcon, 600L) {
			binding.previewView.bitmap?.let { bitmap ->
				val result = imageProcessor.encodeEvaluationImage(bitmap, null)
				cameraSource?.cameraControl?.enableTorch(false)
				viewModel.onEvent(
					OnPhotoCaptured(
						result.base64Image, result.scaledBitmap, result.rotatedBitmap,
						result.photoSizeMB
					)
				)
			}
		}
		setDebouncedClickListener(binding.galleryButton, 600L) {
			galleryLauncher.launch("image/*")
		}
		setDebouncedClickListener(binding.flashButton, 600L) {
			cameraSource?.cameraControl?.let {
				if (captureMode == 1) {
					cameraSource?.cameraControl?.enableTorch(false)
					captureMode = 2
				} else {
					cameraSource?.cameraControl?.enableTorch(true)
					captureMode = 1
				}
			}
		}
		// Turns the torch off and returns to the live preview, because ImageConfirmedEvent clears
		// isPhotoCaptured.
		setDebouncedClickListener(binding.changeImageButton, 600L) {
			cameraSource?.cameraControl?.enableTorch(false)
			viewModel.onEvent(ImageConfirmedEvent)
		}
		// Any selector other than the default back camera switches to the back camera. The torch
		// is turned off and captureMode is reset first, so the next flash tap turns the torch on.
		setDebouncedClickListener(binding.flipButton, 600L) {
			cameraSource?.cameraSelector?.let {
				cameraSource?.cameraControl?.enableTorch(false)
				captureMode = 2
				val newSelector =
					if (it == CameraSelector.DEFAULT_BACK_CAMERA) {
						CameraSelector.DEFAULT_FRONT_CAMERA
					} else {
						CameraSelector.DEFAULT_BACK_CAMERA
					}
				cameraSource?.bindCamera(
					this, newSelector
				)
			}
		}
		setDebouncedClickListener(binding.closeButton, 600L) {
			navigator.navigateUp(findNavController())
		}
		setDebouncedClickListener(binding.confirmButton, 600L) {
			viewModel.onEvent(SaveImageEvent)
		}
		setupObservers()
	}

	/**
	 * The collectors run in the view lifecycle scope, so they stop when the view is destroyed.
	 * Each emitted value goes to a new EvaluationUiCollector.
	 */
	private fun setupObservers() {
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.imageState.collect { EvaluationUiCollector(it, this@EvaluationCameraFragment).collect() }
		}
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.textState.collect { EvaluationUiCollector(it, this@EvaluationCameraFragment).collect() }
		}
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.effects.collect { EvaluationUiCollector(it, this@EvaluationCameraFragment).collect() }
		}
	}
}
