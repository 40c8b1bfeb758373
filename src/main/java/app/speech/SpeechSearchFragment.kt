/*
 * Runs a voice search screen that listens through SpeechRecognizer and passes events to
 * SpeechSearchViewModel. onViewCreated wires one recognizer into the progress view together with a
 * listener, launches three collectors bound to the STARTED state, and then either asks for
 * RECORD_AUDIO or starts listening at once. The recognizer lives in a Lazy: onPause stops it, and
 * onDestroyView destroys it and swaps in a fresh Lazy for the next view. The view model is scoped
 * through a single owner lazy that supplies its store, its factory and its creation extras.
 */
package app.speech

import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.animation.idle.IdleProgressAnimator
import app.binding2.SpeechSearchBinding
import app.dispatch8.DispatchLambda
import kotlin.coroutines.cancellation.CancellationException
import locale.LocaleHelper
import app.locale.LanguageSettings
import app.owner.StoreOwnerSupplier
import app.permission.PermissionCallback
import app.logging.ErrorReporter
import errors.ScreenErrorEvent
import app.analytics.AnalyticsLogger as DefaultReportOptions
import product.dto.SerializerHolder30
import app.store2.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import app.util7.ByteUtil
import app.common.RequestHandler as DebugLog
import app.checkout.returns.ViewModelOwnerAccessor
import com.belrator.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpeechSearchFragment : LayoutFragmentBase(17) {

    /**
     * Must be assigned before startSpeechRecognition reads it, and it must be a LanguageSettings,
     * because that method casts it.
     */
    lateinit var localeHelper: LocaleHelper

    val binding: SpeechSearchBinding by ByteUtil.viewBinding(this, SpeechSearchBinding::bind)

    /**
     * Holds the view model lazily; nothing is created until `viewModel` is first read.
     */
    val viewModelLazy: ViewModelLazy<SpeechSearchViewModel>

    init {
        // One shared owner lazy feeds the store, factory and extras producers
        val owner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(StoreOwnerSupplier(this, 29), 0))
        // The owner comes from ProviderLambda index 0. LazyThreadSafetyMode.NONE adds no locking,
        // so two threads reading it for the first time at once could each run the supplier.
        @Suppress("UNCHECKED_CAST")
        viewModelLazy = ViewModelLazy(
                SpeechSearchViewModel::class,
                ViewModelOwnerAccessor(owner, 22) as () -> ViewModelStore,
                DispatchLambda(12, this, owner) as () -> ViewModelProvider.Factory,
                ViewModelOwnerAccessor(owner, 23) as () -> CreationExtras)
    }

    /**
     * Registered in a property initializer so that registration happens during construction;
     * AndroidX rejects registerForActivityResult once the fragment has reached STARTED.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionCallback(this, 28))

    /**
     * Created on first use and then shared by start, stop and destroy; each new view gets a new one.
     */
    var speechRecognizer = lazy(CheckoutArgs(this, 0))

    val results = lazy(SerializerHolder30(25))

    override val viewModel: SpeechSearchViewModel
        get() = viewModelLazy.value

    /**
     * Assumes a live view binding and a granted RECORD_AUDIO permission; onViewCreated calls it
     * only after its permission check passes.
     */
    fun startSpeechRecognition() {
        val recognitionProgressView = binding.recognitionProgressView
        // Idle bar animation shown while the recognizer is listening
        val progressAnimator = IdleProgressAnimator(recognitionProgressView.g, recognitionProgressView.a)
        // onPause undoes this setup by stopping and clearing `c` and by setting `j` back to false.
        recognitionProgressView.c = progressAnimator
        progressAnimator.isPlaying = true
        progressAnimator.startTime = System.currentTimeMillis()
        recognitionProgressView.j = true
        // These strings are the standard RecognizerIntent action and extras: free-form language
        // model, at most 5 results, and the recognition language taken from the culture setting.
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        intent.putExtra("calling_package", requireActivity().packageName)
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("android.speech.extra.MAX_RESULTS", 5)
        // startListening then reads the shared lazy, so it uses the same recognizer that
        // onViewCreated gave to the progress view.
        intent.putExtra("android.speech.extra.LANGUAGE", (localeHelper as LanguageSettings).culture)
        (speechRecognizer.value as SpeechRecognizer).startListening(intent)
    }

    /**
     * Reading `value` here creates a recognizer if none existed yet, so destroy always has an
     * instance to act on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (speechRecognizer.value as SpeechRecognizer).destroy()
        // The new Lazy means the next onViewCreated binds a new recognizer instead of the
        // destroyed one.
        speechRecognizer = lazy(CheckoutArgs(this, 0))
    }

    /**
     * Pausing always stops listening. The animator check covers a pause that came before any
     * start, such as while the permission prompt was showing.
     */
    override fun onPause() {
        super.onPause()
        (speechRecognizer.value as SpeechRecognizer).stopListening()
        val recognitionProgressView = binding.recognitionProgressView
        val progressAnimator = recognitionProgressView.c
        if (progressAnimator != null) {
            progressAnimator.stop()
            recognitionProgressView.c = null
        }

        recognitionProgressView.j = false
        recognitionProgressView.b()
    }

    /**
     * HideSpeech is sent on every start, and the view model handles it by hiding the bottom
     * navigation.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleSpeechEvent(HideSpeech)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks on the image are debounced by 600 ms, which limits rapid repeat taps on the view.
        binding.imageView.setDebouncedClickListener(600L, CheckoutArgs(this, 1))
        val recognitionProgressView = binding.recognitionProgressView
        // The progress view gets the same instance that startSpeechRecognition and the lifecycle
        // methods later use.
        recognitionProgressView.setSpeechRecognizer(speechRecognizer.value as SpeechRecognizer)
        recognitionProgressView.setRecognitionListener(SpeechRecognitionListener(this, recognitionProgressView))
        // All five entries use one color resource.
        val colors = IntArray(5)
        colors[0] = requireContext().getColor(R.color.lcw_25282b)
        colors[1] = requireContext().getColor(R.color.lcw_25282b)
        colors[2] = requireContext().getColor(R.color.lcw_25282b)
        colors[3] = requireContext().getColor(R.color.lcw_25282b)
        colors[4] = requireContext().getColor(R.color.lcw_25282b)
        recognitionProgressView.setColors(colors)
        // Each collector runs while the view is at least STARTED; failures are reported with the fragment tag
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        StartedStateCollector(0, this@SpeechSearchFragment, null)
                                as suspend CoroutineScope.() -> Unit)
            }.onFailure {
                // runCatching also catches coroutine cancellation; rethrowing it lets the view's
                // teardown cancel normally instead of being reported as a screen error.
                if (it is CancellationException) throw it
                // The fragment tag can be null, and in that case an empty string is reported.
                ErrorReporter.report(ScreenErrorEvent(tag ?: ""), DefaultReportOptions)
            }
        }
        // The same wrapper as above, except that it passes collector index 1.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        StartedStateCollector(1, this@SpeechSearchFragment, null)
                                as suspend CoroutineScope.() -> Unit)
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(ScreenErrorEvent(tag ?: ""), DefaultReportOptions)
            }
        }
        // The same wrapper again, with collector index 2.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        StartedStateCollector(2, this@SpeechSearchFragment, null)
                                as suspend CoroutineScope.() -> Unit)
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(ScreenErrorEvent(tag ?: ""), DefaultReportOptions)
            }
        }
        // Without the permission the method returns after launching the request, so recognition
        // does not start from here.
        if (!DebugLog.hasPermissions(this, arrayOf("android.permission.RECORD_AUDIO"))) {
            permissionLauncher.launch("android.permission.RECORD_AUDIO")
            return
        }
        startSpeechRecognition()
    }

    companion object {
        /** The binding delegate's property, as the merged factory (product.dto.SerializerHolder30 kind 25) reads it. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(SpeechSearchFragment::binding)
    }
}
