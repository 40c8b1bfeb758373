package app.ui.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import contactform.BaseHiltFragment
import app.callbacks.ProductCardCallback
import app.collection.ui.LoadMoreListener
import app.util.viewBinding
import androidx.fragment.app.setFragmentResultListener
import app.ixtador.ScrollableProductCardAdapter
import app.ui.actions.sideeffect.FavoriteSideEffect
import ui.util.setDebouncedClickListener
import com.lcw.feature.precheckout.presentation.databinding.FragmentSharedFavoriteBinding
import kotlinx.coroutines.launch

/**
 * Fragment for displaying a shared favorite list.
 * Collects state and events of [SharedFavoriteViewModel] while the view is started
 * and delegates UI rendering to [ListStateCollector].
 */
class SharedFavoriteFragment : BaseHiltFragment(17) {

	private val sharedFavoriteCallback = SharedFavoriteCallback(0, false)
	private val productCardCallback = ProductCardCallback(1, false)
	val binding: FragmentSharedFavoriteBinding by viewBinding(FragmentSharedFavoriteBinding::bind)
	/** The view model's lazy delegate, which the merged function references read (under both names). */
	val viewModelRef = viewModels<SharedFavoriteViewModel>()
	val secondaryViewModelRef get() = viewModelRef
	override val viewModel: SharedFavoriteViewModel by viewModelRef
	internal val productListAdapter by lazy {
		// Only the card's tap and delete act on the shared list; its other buttons have no event
		// in the view model.
		ScrollableProductCardAdapter(
			viewModel.stringResourceManager,
			lifecycleScope,
			productCardCallback,
			{ },
			{ },
			sharedFavoriteCallback,
			{ },
			null,
			{ },
			false,
			null,
		)
	}

	fun provideViewModel(): SharedFavoriteViewModel =
		viewModel

	override fun onDestroy() {
		super.onDestroy()
		// The callbacks outlive the view, so they are rebound in onViewCreated on every view
		// creation and cleared only here.
		sharedFavoriteCallback.viewModel = null
		productCardCallback.viewModel = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		sharedFavoriteCallback.viewModel = provideViewModel()
		productCardCallback.viewModel = provideViewModel()
		// The lazy adapter belongs to the fragment, so a recreated view reattaches the same
		// adapter instance.
		binding.recyclerView.adapter = productListAdapter
		val lm = binding.recyclerView.layoutManager
		val onScrollListener = LoadMoreListener(this, lm)
		binding.recyclerView.addOnScrollListener(onScrollListener)
		// State and events run in separate coroutines because each collection never completes; a
		// second collect in the same block would never start.
		viewLifecycleOwner.lifecycleScope.launch {
			ViewLifecycleCollector(this@SharedFavoriteFragment)
				.invoke {
					ListStateCollector(this@SharedFavoriteFragment).invoke()
				}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			ViewLifecycleCollector(this@SharedFavoriteFragment)
				.invoke {
					ListStateCollector(this@SharedFavoriteFragment).collectEvents()
				}
		}
		binding.backButton.setDebouncedClickListener(600L, ::onBackClick)
		setFragmentResultListener("SIMILAR_PRODUCT_LIST_RESULT") { _, _ -> }
	}

	private fun onBackClick() {
		provideViewModel().onEvent(FavoriteSideEffect.BackClick)
	}
}
