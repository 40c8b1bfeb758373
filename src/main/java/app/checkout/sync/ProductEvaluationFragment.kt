/*
 * Binds the product evaluation screen. It sets up a horizontal photo list and collects the view
 * model's strings, UI state and effects inside the view lifecycle. It turns clicks, rating
 * changes, comment edits and the camera result into view model events. CloseScreen is answered
 * here by navigating up, and every other effect goes to effectHandlerCoroutine. It also masks the
 * customer's name and email for display, depending on the name switch.
 */
package app.checkout.sync

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.store2.LayoutFragmentBase
import app.checkout.address.DispatchingLambda
import ui.util.setDebouncedClickListener
import app.config2.ConfigRepository
import app.locale.LocalizedStrings
import product.evaluation.images.ProductEvaluationImageAdapter
import app.rating.StarRatingHolder
import app.checkoutstate.CheckoutSavedState
import app.util.viewBinding
import com.lcw.feature.checkout.presentation.databinding.FragmentProductEvaluationBinding
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductEvaluationFragment : LayoutFragmentBase(8) {


    val binding by viewBinding(FragmentProductEvaluationBinding::bind)

    override val viewModel: ProductEvaluationViewModel by viewModels()

    @Inject
    lateinit var tempStore: CheckoutSavedState

    @Inject
    lateinit var imageLoader: ConfigRepository

    private val ratingBarHolder = StarRatingHolder(15, false)

    @Inject
    lateinit var stringResourceManager: LocalizedStrings


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The photo list is shown as a horizontal list inside the upload component
        val photoUploadView = binding.photoUploadView
        // One adapter instance is both the upload component's callback and the photo list's
        // adapter, so upload actions and the shown list act on the same object.
        val imageAdapter = ProductEvaluationImageAdapter(stringResourceManager, this)
        photoUploadView.uploadCallback = imageAdapter
        val photoBinding = photoUploadView.binding
        (photoBinding.recyclerView as LcwRecyclerView).adapter = imageAdapter
        (photoBinding.recyclerView as LcwRecyclerView).layoutManager =
            LinearLayoutManager(photoUploadView.context, LinearLayoutManager.HORIZONTAL, false)

        // Each collection gets its own coroutine because collecting a StateFlow never completes;
        // the view lifecycle scope stops all three when the view is destroyed, and a new view
        // launches them again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.strings.collect {
                translationsUpdateCoroutine(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                evaluationUiUpdateCoroutine(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects.collect {
                // CloseScreen is matched by identity and handled here by navigating up; every
                // other effect is passed to effectHandlerCoroutine.
                if (it === CloseScreen) navigator.navigateUp(analyticsComponent) else effectHandlerCoroutine(it)
            }
        }



        // Each clickable control on this screen uses the same 600 ms value for its debounced
        // listener and only turns the tap into a view model event.
        binding.closeButton.setDebouncedClickListener(600L) {
            viewModel.onEvent(CloseEvent)
        }
        binding.showSizeSwitch.setDebouncedClickListener(600L) {
            viewModel.onEvent(OnShowSizeClick)
        }

        binding.showNameSwitch.setDebouncedClickListener(600L) {
            viewModel.onEvent(OnShowNameClick)
        }

        binding.ratingBar.apply {
            // A new RatingChangeListener is built for each change and handed this fragment, so
            // nothing is kept between changes.
            setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                RatingChangeListener(this@ProductEvaluationFragment).onRatingChanged(ratingBar, rating, fromUser)
            }
        }

        binding.commentInput.apply {
            // Sends the whole text after every edit, so the view model's commentText tracks the
            // field.
            doAfterTextChanged {
                viewModel.onEvent(OnCommentChanged(it.toString()))
            }
        }

        binding.evaluateButton.setDebouncedClickListener(600L) {
            // Height and weight are read only on submit; toIntOrNull turns blank or non-integer
            // input into null, e.g. "175" gives 175 but "1.75" or "" gives null.
            viewModel.onEvent(OnInsertUpdateComment(binding.heightInput.text.toString().toIntOrNull(), binding.weightInput.text.toString().toIntOrNull()))
        }

        binding.titleText.setDebouncedClickListener(600L) {
            viewModel.onEvent(OnHeightWeightCardClick)
        }

        binding.clarificationText.setDebouncedClickListener(600L) {
            viewModel.onEvent(OnClarificationTextClick)
        }

        // The result under this key is passed on to a DispatchingLambda bound to this fragment.
        setFragmentResultListener("KEY_CAMERA_RESULT") { key, bundle ->
            DispatchingLambda(this, 29)(key, bundle)
        }

        ratingBarHolder.viewModel = viewModel
    }



    /** The base's nav controller and the config under the names the effect handler reads them by. */
    val analyticsScreenComponent get() = analyticsComponent
    val configManager get() = imageLoader

    /** The camera's photo, left in the temp store, goes to the evaluation (also after the big photo warning). */
    fun performOnCameraResult() = viewModel.onEvent(OnPhotoAdded)

    /** The privacy text's link: the clarification text. */
    fun onPolicyLinkClicked(@Suppress("UNUSED_PARAMETER") position: Int) = viewModel.onEvent(OnClarificationTextClick)

    /**
     * Sets the name switch's icon and accessibility text from selected, then writes the masked
     * name and email into customerNameText.
     */
    @SuppressLint("SetTextI18n")
    fun updateSwitchAndMaskedText(selected: Boolean, fullText: String, emailText: String) {
        if (selected) {
            binding.showNameSwitch.setImageResource(R.drawable.ic_switch_on_blue)
            binding.showNameSwitch.contentDescription = stringResourceManager.getString(R.string.accessibilitySwitchButtonOn)
        } else {
            binding.showNameSwitch.setImageResource(R.drawable.ic_switch_off_blue)
            binding.showNameSwitch.contentDescription = stringResourceManager.getString(R.string.accessibilitySwitchButtonOff)
        }

        binding.customerNameText.text = if (selected) {
            val maskedName = fullText.takeIf { it.isNotEmpty() } ?: "*****"
            val maskedEmail = if (emailText.isNotEmpty()) {
                emailText.first() + "*".repeat(emailText.length - 1)
            } else {
                "*****"
            }
            "$maskedName $maskedEmail"
        } else {
            // Otherwise an empty name gives "***** " with a trailing space, so the text has two
            // spaces before the email.
            val maskedName = if (fullText.isEmpty()) {
                "***** "
            } else {
                // Each word keeps its first letter and the rest becomes stars, and words are
                // joined with no space: "Ab Cde" becomes "A*C**"; the filter drops the empty
                // pieces left by repeated spaces.
                fullText.trim().split(" ").filter { it.isNotEmpty() }.joinToString("") { word ->
                    val rest = word.substring(1, word.length)
                    word.first() + "*".repeat(rest.length)
                }
            }
            val maskedEmail = if (emailText.isNotEmpty()) {
                emailText.first() + "*".repeat(emailText.length - 1)
            } else {
                "*****"
            }
            "$maskedName $maskedEmail"
        }
    }

}
