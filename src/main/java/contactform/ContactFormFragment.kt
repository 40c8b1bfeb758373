/*
 * Runs the contact form screen: it registers a permission launcher and an image content launcher
 * once, wires the back press, the spinners, the order number text and three buttons to handler
 * objects, and then collects three view model streams for as long as the view exists. View and UI
 * states go to ContactFormStateCollector2, which writes them into the binding. Commands drive the
 * gallery flow and closing the page. A gallery request goes through pickImage, then through the
 * permission launcher if needed, then through the content launcher, and the chosen image ends in
 * the image helper.
 */
package contactform

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import image.upload.ImageUploadHelper
import lottie.listener.PopupDialogFragment as InfoPopupDialogFragment
import app.nav.ActionCallback
import app.util.viewBinding
import app.validation.TextFieldValidator
import app.view.binding.FragmentContactFormBinding
import contact.list.ContactListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.locale.LocalizedStrings
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

@AndroidEntryPoint
class ContactFormFragment : BaseHiltFragment(0) {

    val binding: FragmentContactFormBinding by viewBinding(ContactFormBinder.binder)
    override val viewModel: ContactFormViewModel by viewModels()
    private val imageViewModel: ImageUploadHelper by viewModels()
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var selectImageFileLauncher: ActivityResultLauncher<String>
    /**
     * Created on first access only. The state collector then sets this popup's arguments and
     * dismiss callback on every view state.
     */
    val viewModelLazy by lazy {
        InfoPopupDialogFragment()
    }
    /**
     * Passed to the order number input as its validator by the state collector, in place of a
     * validator from the view state.
     */
    @Inject
    lateinit var orderNumberValidator: TextFieldValidator
    /** The email and full name fields' validators, which the state collector (r_2's kind 15) gives the inputs. */
    @Inject
    lateinit var emailValidator: TextFieldValidator
    @Inject
    lateinit var fullNameValidator: TextFieldValidator
    /** The app's texts, which the base injects. */
    @Inject
    lateinit var tracker: LocalizedStrings
    /**
     * Built once per fragment instance and set as the file list's adapter below. The UI state
     * collector submits each new file list to it.
     */
    val contactListAdapter by lazy {
        ContactListAdapter(ContactFormActionHandler(this, 3))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard keeps the launchers registered once per fragment instance when the view is
        // created again, so the result callbacks stay those of the first registration.
        if (!::requestPermissionLauncher.isInitialized) {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    // A denial does nothing, so the picker opens only after a grant. The callback
                    // can use selectImageFileLauncher because it runs only after both launchers
                    // are assigned.
                    imageViewModel.openImagePicker(selectImageFileLauncher)
                }
            }
        selectImageFileLauncher = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let {
                imageViewModel.handleImageSelected(requireContext(), it)
            }
        }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not stacked on each recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            ActionCallback(
                this,
                2
            )
        )

        // Each spinner and the order number input gets its own handler built with this fragment
        // and a different integer.
        binding.topicSpinner.onItemSelectedListener = (
            ContactFormActionHandler(
                this,
                4
            )
        )

        binding.orderNumberInput.setOnTextChangeLister(
            ContactFormActionHandler(
                this,
                0
            )
        )

        binding.topicTypeSpinner.onItemSelectedListener = (
            ContactFormActionHandler(
                this,
                1
            )
        )
        binding.subTopicSpinner.onItemSelectedListener = (
            ContactFormActionHandler(
                this,
                2
            )
        )
        // The three buttons share the same 600 debounce value, so rapid repeated taps are
        // collapsed by setDebouncedClickListener.
        binding.primaryButton.setDebouncedClickListener(
            600L,
            HeaderBinding2(
                this,
                0
            )
        )
        binding.addFileView.setDebouncedClickListener(
            600L,
            HeaderBinding2(
                this,
                1
            )
        )
        binding.secondaryButton.setDebouncedClickListener(
            600L,
            HeaderBinding2(
                this,
                2
            )
        )
        binding.fileList.adapter = contactListAdapter

        // Collect suspends until its flow ends, so each stream needs its own coroutine. In one
        // coroutine, the later collects would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            // Kind 0 makes the collector treat each value as ContactFormViewState, and kind 1 as
            // ContactFormUiState.
            viewModel.viewState.collect(ContactFormStateCollector2(this@ContactFormFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(ContactFormStateCollector2(this@ContactFormFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only OpenGallery and FinishPage have effects. Any other command falls through to the
            // empty branch.
            viewModel.command.collect {
                when (it) {
                    is OpenGallery -> {
                        pickImage()
                    }

                    is FinishPage -> {
                        findNavController().navigateUp()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Returns true as soon as any text input is non-empty, the phone number is non-empty, or any
     * of the three spinners has a selection. For example, a form with only a topic chosen returns
     * true.
     */
    fun hasEnteredData(): Boolean =
        !binding.firstNameInput.text.isNullOrEmpty() || !binding.lastNameInput.text.isNullOrEmpty() || !binding.emailInput.text.isNullOrEmpty() || binding.phoneInput.phoneNumber.isNotEmpty() || !binding.messageInput.text.isNullOrEmpty() || !binding.orderNumberInput.text.isNullOrEmpty() || (binding.topicSpinner.selectedItem != null || binding.topicTypeSpinner.selectedItem != null || binding.subTopicSpinner.selectedItem != null)

    fun pickImage() {
        // From Android 13 on, no storage permission is needed to pick an image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            imageViewModel.openImagePicker(selectImageFileLauncher)
            return
        }
        // Below Android 13, the picker opens directly only if READ_EXTERNAL_STORAGE is already
        // granted. Otherwise the request launcher asks for it, and its callback opens the picker
        // on grant.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            imageViewModel.openImagePicker(selectImageFileLauncher)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    }
}
