package app.barcode

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.checkout.orderlist.OnEditorActionHandler
import app.util.viewBinding
import barcode.BarcodeAnalyzer
import contactform.BaseHiltFragment
import databinding.FragmentBarcodeBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import scanner.ScannerConfig
import sync.ListSyncState

/**
 * The search-by-barcode screen (BaseHiltFragment's index 8, layout fragment_barcode): the camera's
 * picture and the field to type a barcode number into, searched with Done.
 */
class BarcodeScannerFragment : BaseHiltFragment(8) {

    /** The fragment-scoped scan state and scanner settings that the base injects. */
    @Inject
    lateinit var barcodeScanner: ListSyncState

    @Inject
    lateinit var scannerConfig: ScannerConfig

    val binding by viewBinding(FragmentBarcodeBinding::bind)

    override val viewModel: BarcodeSearchViewModel by viewModels()

    /** The camera permission's request; its answer goes to the view model, which starts the camera or asks for it. */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.onEvent(UpdateCameraPermission(it)) }

    /** The navigation controller that the event collector navigates with. */
    val navController: NavController
        get() = analyticsComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The editor action's branch 2 submits the typed barcode on Done.
        binding.barcodeInput.setOnEditorActionListener(OnEditorActionHandler(this, 2))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.titleText.text = state.title
                binding.bannerTitleText.text = state.bannerTitle
                binding.frameHintText.text = state.frameHint
                binding.barcodeInput.hint = state.inputHint
            }
        }
        // Each event is handled at once by its collector; none of its branches suspends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event -> BarcodeSearchEventCollector(this@BarcodeScannerFragment, null).invoke(event, null) }
        }
        cameraPermission.launch(Manifest.permission.CAMERA)
    }

    /**
     * Shows the back camera's picture in the preview, for as long as the view lives, and scans its
     * frames: the first barcode read is searched as a typed one is.
     */
    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            if (!isAdded || view == null) return@addListener
            val preview = Preview.Builder().build().also { it.surfaceProvider = binding.previewView.surfaceProvider }
            val analysis = ImageAnalysis.Builder().build()
            analysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), BarcodeAnalyzer(barcodeScanner) { barcodes ->
                barcodes.firstOrNull()?.let { viewModel.onEvent(SearchWithBarcode(it.displayValue)) }
            })
            providerFuture.get().run {
                unbindAll()
                bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    companion object {
        /** The binding delegate's property, as the merged editor action handler (OnEditorActionHandler kind 2) reads it. */
        @JvmField
        val PROPERTIES: Array<kotlin.reflect.KProperty<*>> = arrayOf(BarcodeScannerFragment::binding)
    }
}
