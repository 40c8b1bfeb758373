/*
 * Shows the campaign list and turns row taps into navigation. After the view is created, two
 * coroutines tied to the view lifecycle run only while it is STARTED. One submits each new uiState
 * campaign list to the adapter, and the other handles navigation events by going back or opening
 * the product list. A tap reaches onCampaignClick through the ComponentProvider role and goes to
 * viewModel.handleEvent, which emits the event that the second coroutine collects.
 */
package lormevex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.address.HiltBaseFragment
import app.locale.LocalizedStrings
import app.util.viewBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentProductCampaignBinding
import com.lcw.navigation.ScreenDestination
import dagger.hilt.android.AndroidEntryPoint
import failures.TaggedFailure as FlowCollectionError
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger as NonFatalErrorType
import reporting.reportError

@AndroidEntryPoint
class LormeVexFragment : HiltBaseFragment(20), ComponentProvider {

    @Inject
    lateinit var stringResources: LocalizedStrings

    /** The strings under the name the adapter factory (FactoryDispatcher kind 17) reads them by. */
    val stringResourceManager: LocalizedStrings get() = stringResources

    private val binding by viewBinding(FragmentProductCampaignBinding::bind)

    override val viewModel: LormeVexViewModel by viewModels()

    /**
     * Lazy because stringResources is only injected in onAttach, after field initializers have
     * run. The adapter also outlives view recreation.
     */
    private val adapter: LormeVexAdapter by lazy {
        LormeVexAdapter(stringResources, this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle suspends until the view lifecycle is destroyed and restarts collection
        // each time the view returns to STARTED, so the list stops updating while the screen is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { state ->
                        adapter.submitList(state.lormeVex.campaignList)
                    }
                }
            }.onFailure {
                // runCatching also catches CancellationException, so it is rethrown here. Without
                // this, normal teardown would be reported as an error and the coroutine would not
                // end as cancelled.
                if (it is CancellationException) throw it
                // tag is null when the fragment was added without one, so an empty string is used
                // in its place.
                reportError(FlowCollectionError(tag ?: ""), NonFatalErrorType)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.navigationEvents.collectLatest { event ->
                        when (event) {
                            is NavigationEvent.Back -> {
                                navigator.navigateUp(analyticsComponent)
                            }

                            is NavigationEvent.OpenProductList -> {
                                // The Long campaign id is converted to a string because the
                                // product list destination takes the id as text.
                                navigator.navigate(
                                    analyticsComponent,
                                    ScreenDestination.ProductList(campaignId = event.campaignId.toString())
                                )
                            }
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportError(FlowCollectionError(tag ?: ""), NonFatalErrorType)
            }
        }

        // The adapter can be attached after the collectors start, because a list submitted earlier
        // is kept and shown once it is attached; it is detached when the view is destroyed.
        val recyclerView = binding.rvCampaign
        recyclerView.adapter = adapter
        // RecyclerView registers itself as an observer of its adapter. Because the lazy adapter
        // belongs to the fragment, clearing it on view destruction stops the adapter from holding
        // on to the destroyed view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
    }

    /**
     * This is called by the adapter's row tap and passes only the campaign id on to the view
     * model.
     */
    override fun onCampaignClick(campaignId: Long) {
        viewModel.handleEvent(LormeVexEvent.ProductListClick(campaignId))
    }
}
