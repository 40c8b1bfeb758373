/*
 * Shows the profile list screen. Once the view exists it binds the list adapter, starts
 * lifecycle-bound collectors, wires three buttons and two child fragment results, and asks the
 * view model for its first load. Every coroutine here runs in the view's lifecycle scope, so it
 * ends with the view rather than with the fragment.
 */
package pelriro.profile

import pelriro.profile.adapter.ProfileAdapter as DigitalStylistAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkout.address.HiltBaseFragment
import com.lcw.feature.precheckout.presentation.databinding.FragmentDigitalStylistProfileBinding
import common.LazyOwner
import factory.FactoryProducer
import kotlinx.coroutines.launch
import preferences.PreferenceExtensions
import prefs.DigitalStylistPref
import app.media.decode.TaskInvoker
import app.util.viewBinding

class PelriRoProfileFragment : HiltBaseFragment(9) {

    /**
     * SharedPreferences
     */
    lateinit var pelriRoPref: DigitalStylistPref

    /**
     * View Binding.
     */
    val binding: FragmentDigitalStylistProfileBinding by viewBinding(PelriRoProfileBinder)

    // ViewModel lazy
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy: ViewModelLazy<PelriRoViewModel> = run {
        // One lazy owner feeds all three providers so it is resolved only once; NONE mode skips
        // locking, so it must first be read on a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwner(LazyOwner(this, 4), 5))
        // Index 0 is even, so that provider returns the owner's view model store; index 1 is odd,
        // so that one returns its default creation extras, or Empty when the owner has no default
        // factory.
        ViewModelLazy(
            PelriRoViewModel::class,
            ViewModelProviderLambda(owner, 0) as () -> ViewModelStore,
            FactoryProducer(20, this, owner) as () -> ViewModelProvider.Factory,
            ViewModelProviderLambda(owner, 1) as () -> CreationExtras
        )
    }

    /**
     * Adapter lazy
     */
    val adapter by lazy(TaskInvoker(this, 22))

    /**
     * ViewModel
     */
    override val viewModel: PelriRoViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView adapter, detached when the view goes, since the adapter outlives it
        val recyclerView = binding.rvDigitalList
        recyclerView.adapter = adapter as DigitalStylistAdapter
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Uses the captured list rather than reading binding again, so it clears the list
                // that belonged to this view instance.
                recyclerView.adapter = null
            }
        })

        // Screen collectors
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector gets its own launch because repeatOnLifecycle suspends until the view
            // lifecycle is destroyed, so a second call in the same coroutine would never start.
            PelriRoCollector(0, this@PelriRoProfileFragment, this@PelriRoProfileFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            PelriRoCollector(1, this@PelriRoProfileFragment, this@PelriRoProfileFragment)
        }

        // Button clicks
        binding.btnChangeProfile.setOnClickListener(ActionClickListener(this, 0))
        binding.btnCreateProfile.setOnClickListener(ActionClickListener(this, 1))
        binding.ivCloseProfile.setOnClickListener(ActionClickListener(this, 2))

        // Fragment result listeners
        childFragmentManager.setFragmentResultListener("PROFILE_EDIT_RESULT", viewLifecycleOwner, ProfileResultListener(this, 0))
        // Both listeners are tied to viewLifecycleOwner, so results delivered after the view is
        // destroyed are not handled by this view.
        childFragmentManager.setFragmentResultListener("DELETE_PROFILE", viewLifecycleOwner, ProfileResultListener(this, 1))

        // Tutorial spot lights, shown for the first three visits
        if (pelriRoPref.spotLightCount() < 3) {
            // Worked case: a stored count of 2 passes the check and writes 3, so the next visit
            // skips the spotlight; a failed write is swallowed by runCatching and the spotlight
            // still launches.
            val count = pelriRoPref.spotLightCount() + 1
            runCatching {
                PreferenceExtensions.putValue(pelriRoPref.sharedPreferences.value, "SPOT_LIGHTS", count)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                PelriRoCollector(2, this@PelriRoProfileFragment, this@PelriRoProfileFragment)
            }
        }

        // Initial load
        viewModel.onAction(ScreenStartAction)
    }
}
