/*
 * Hosts the order return screen: a list shown through OrderReturnAdapter, a localized header, and
 * four activity result launchers for permission, file picking, image selection and camera capture.
 * Item callbacks from the list arrive through SelectionListener and are all forwarded to a
 * MultiSelector, which gets the view model in onViewCreated and loses it in onDestroyView. The
 * launchers are registered in onCreate, so they exist before launchImagePicker or launchCamera can
 * run, and their results go to OrderReturnCallback instances. Each new view starts two collectors
 * that run only while the view is STARTED.
 */
package app.action

import orderreturn.ui.OrderReturnAdapter
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.g1_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltBaseFragment
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderReturnBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.belrator.android.R
import delegates.MultiSelector
import app.util.viewBinding
import image.upload.ImageUploadHelper
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import java.io.File
import javax.inject.Inject

class OrderReturnFragment : HiltBaseFragment(4), SelectionListener {
    /**
     * Receives every forwarded list callback; its view model reference follows the view lifecycle.
     */
    private val multiSelector = MultiSelector(4, false)
    val binding: FragmentOrderReturnBinding by viewBinding(OrderReturnBindingFunction.BIND)
    val orderReturnViewModel: OrderReturnViewModel by viewModels()
    val imageViewModel: ImageUploadHelper by viewModels()
    lateinit var selectImageFileLauncher: ActivityResultLauncher<Intent>
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    lateinit var pickFileLauncher: ActivityResultLauncher<String>
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    /**
     * Holds the FileProvider URI of the latest camera target file; null until launchCamera runs.
     */
    var imageUri: Uri? = null
    @Inject
      lateinit var stringResourceManager: LocalizedStrings
    /**
     * Built on first use and kept by the fragment across view recreation; stringResourceManager
     * must already be injected by then, which holds from onViewCreated onward because Hilt
     * fragments are injected during attach.
     */
    private val adapter: OrderReturnAdapter by lazy {
      OrderReturnAdapter(
        this,
        stringResourceManager,
      )
    }

    /**
     * These listener methods do nothing but pass their arguments to multiSelector unchanged.
     */
    override fun onItemSelectionChanged(position: Int, isSelected: Boolean) {
      multiSelector.onItemSelectionChanged(position, isSelected)
    }

    override fun onItemDismissed(position: Int) {
      multiSelector.onItemDismissed(position)
    }

    override fun onItemLabelChanged(position: Int, text: String) {
      multiSelector.onItemLabelChanged(position, text)
    }

    override fun onItemLabelRangeChanged(
      start: Int,
      count: Int,
      orderItemId: String
    ) {
      multiSelector.onItemLabelRangeChanged(start, count, orderItemId)
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
      multiSelector.onItemMoved(fromPosition, toPosition)
    }

    fun launchImagePicker() {
      // From API 33 READ_EXTERNAL_STORAGE no longer governs media access, so the picker opens
      // without a permission check.
      if (Build.VERSION.SDK_INT >= 33) {
        ImageUploadHelper.launchImagePicker(selectImageFileLauncher)
        return
      }
      // 0 is PackageManager.PERMISSION_GRANTED; otherwise the permission request is launched and
      // its outcome goes to requestPermissionLauncher's callback.
      if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
        ImageUploadHelper.launchImagePicker(selectImageFileLauncher)
        return
      }
      requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override val viewModel: OrderReturnViewModel
      get() = orderReturnViewModel

    // The screen's helpers read the view model through getViewModel(); the base's viewModel getter
    // holds that JVM name, and orderReturnViewModel's getter getOrderReturnViewModel, so this one
    // takes another.
    @JvmName("orderReturnViewModelForHelpers")
    fun getViewModel(): OrderReturnViewModel {
      return orderReturnViewModel
    }

    fun launchCamera() {
      // The file lives under cache/images; mkdirs runs only when that folder is missing, and the
      // millisecond timestamp keeps names distinct between shots.
      val dir = File(requireContext().cacheDir, "images")
      if (!dir.exists()) dir.mkdirs()
      val file = File(dir, "camera_" + System.currentTimeMillis() + ".jpg")

      // The authority must match a FileProvider declared in the manifest, or getUriForFile throws
      // IllegalArgumentException.
      val uri = FileProvider.getUriForFile(
        requireContext(),
        "${requireContext().packageName}.fileprovider",
        file
      )
      imageUri = uri

      takePictureLauncher.launch(uri)
    }

    override fun onItemNoteChanged(
      position: Int,
      orderItemId: String
    ) {
      multiSelector.onItemNoteChanged(position, orderItemId)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      // registerForActivityResult must be called before the fragment reaches STARTED, which is why
      // all four launchers are created here; each gets the same callback type with a different
      // index.
      requestPermissionLauncher = this.registerForActivityResult(
        g1_2(3),
        OrderReturnCallback(this, 0)
      )

      pickFileLauncher = this.registerForActivityResult(
        g1_2(3),
        OrderReturnCallback(this, 1)
      )

      selectImageFileLauncher = this.registerForActivityResult(
        g1_2(4),
        OrderReturnCallback(this, 2)
      )

      takePictureLauncher = this.registerForActivityResult(
        g1_2(6),
        OrderReturnCallback(
          this,
          3
        )
      )
    }
    override fun onDestroyView() {
      // Cleared before the view goes, so the selector keeps no view model reference past the view;
      // onViewCreated sets it again.
      multiSelector.viewModel = null
      super.onDestroyView()
    }

    override fun onStart() {
      super.onStart()
      // Sent on every start, including returns from the picker or camera, so the bottom navigation
      // is hidden again each time.
      getViewModel().handleIntent(HideBottomNavigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Both collectors run in the view's scope, so they are cancelled with the view;
      // collectWhenStarted pauses them below STARTED and reports failures other than cancellation.
      viewLifecycleOwner.lifecycleScope.launch {
        collectWhenStarted(
          this@OrderReturnFragment,
          0
        )
      }
      viewLifecycleOwner.lifecycleScope.launch {
        collectWhenStarted(
          this@OrderReturnFragment,
          1
        )
      }
      // With no item animator, row updates redraw at once without change animations.
      binding.recyclerView.itemAnimator = null
      binding.recyclerView.adapter = adapter
      val headerview: HeaderComponentView = binding.headerView
      val title = stringResourceManager.getString(
        R.string.refund
      )
      // The header title is the localized refund string; the action object is given index 3.
      headerview.setup(title, OrderReturnFragmentAction(this, 3))
      val viewModel = getViewModel()
      // Connected last, after the adapter and header are set up.
      multiSelector.viewModel = viewModel
    }
  }
