package evaluation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.cache.holder.CacheHolder
import app.deleteaccount.DeleteAccountProvider
import app.flow4.EventBus
import app.util12.ByteUtil
import app.view.binding.FragmentEvaluationsBinding
import app.webview2.DispatchingLambda
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch
import logging.EventLogger
import tracking.LogDestination
import ui.loading.LoadingViewModel
import ui.util.setDebouncedClickListener
import viewmodel.ViewModelHolderLambda
import kotlin.reflect.KProperty

/**
 * Collects the view model's tab and title state while the view is started.
 */
class EvaluationsFragment : BaseHiltFragment(18) {
    val bindingDelegate = ByteUtil.j(this, EvaluationsBindingFunction)
    lateinit var colorPicker: CacheHolder

    val viewModelProvider = run {
        val ownerProducer = DeleteAccountProvider(this, 16)
        // The owner is resolved lazily, without synchronization, on first access of the view
        // model.
        val viewModelOwner = lazy(LazyThreadSafetyMode.NONE, DeleteAccountProvider(ownerProducer, 17))

        ViewModelLazy(
            EvaluationsViewModel::class,
            ViewModelHolderLambda(viewModelOwner, 22),
            DispatchingLambda(29, this, viewModelOwner),
            ViewModelHolderLambda(viewModelOwner, 23),
        )
    }

    override fun L1(): LoadingViewModel = viewModelProvider.value

    val binding: FragmentEvaluationsBinding
        get() {
            // The delegate is keyed by the binding property stored at index 0.
            val property = PROPERTIES[0]
            return bindingDelegate.h(this, property)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Separate coroutines let uiState and titleState collect independently; collection stops
        // below STARTED and restarts on return.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching catches every Throwable, cancellation included, and sends it to
            // onFailure.
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModelProvider.value.uiState.collect(
                        EvaluationTabBinder(this@EvaluationsFragment, 0),
                    )
                }
            }.onFailure {
                // A null tag logs under an empty key.
                val key = tag.orEmpty()
                EventLogger.log(EventBus(key), LogDestination)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModelProvider.value.titleState.collect(
                        EvaluationTabBinder(this@EvaluationsFragment, 1),
                    )
                }
            }.onFailure {
                val key = tag.orEmpty()
                EventLogger.log(EventBus(key), LogDestination)
            }
        }

        val ivBack = binding.ivBack

        // Back taps within 600 ms of the previous one are ignored.
        ivBack.setDebouncedClickListener(600L, CardPointInfoSerializer(this, 1))
    }

    companion object {
        /**
         * Order matters: the binding getter reads index 0.
         */
        private val PROPERTIES: Array<KProperty<*>> =
            arrayOf(EvaluationsFragment::binding)
    }
}
