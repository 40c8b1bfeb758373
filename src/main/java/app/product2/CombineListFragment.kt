/*
 * Shows the combine list as a grid and hands every user action to CombineListViewModel.
 * onViewCreated sets up the RecyclerView with spacing, the lazily built adapter and an endless
 * scroll listener, and wires back and search to view model actions. It then starts two
 * LifecycleCollector coroutines: mode 0 turns navigation events into screen changes, and mode 1
 * renders UI state. Tapped items go straight to openCombineDetail, and onDestroyView detaches the
 * adapter.
 */
package app.product2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.combinelist.adapter.CombineListAdapter
import app.locale.LocalizedStrings
import app.peltedor.ui2.ReferenceCallback
import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
import com.lcw.navigation.ScreenDestination
import app.store2.LayoutFragmentBase
import app.util.viewBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentCombineListBinding
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import productlist.EndlessScrollListener
import ui.decoration.GridSpacingItemDecoration
import ui.util.setDebouncedClickListener

@AndroidEntryPoint
class CombineListFragment : LayoutFragmentBase(24) {
    val binding: FragmentCombineListBinding by viewBinding(ViewBinder)

    private val combineListViewModel: CombineListViewModel by viewModels()

    /**
     * The inherited viewModel, viewModel() and combineViewModel all return the same instance, and
     * the collectors reach it through viewModel().
     */
    override val viewModel: CombineListViewModel
        get() = combineListViewModel

    /** The view model under the name the list's scroll listener reads it by. */
    val combineViewModel: CombineListViewModel get() = combineListViewModel

    fun viewModel(): CombineListViewModel {
        return combineListViewModel

    }

    @Inject
    lateinit var stringResources: LocalizedStrings

    /**
     * Built once per fragment instance, so it outlives any single view; its click callback reaches
     * openCombineDetail by name and JVM signature.
     */
    private val adapterLazy by lazy {
        CombineListAdapter(ReferenceCallback(1, this, CombineListFragment::class.java, "openCombineDetail", "openCombineDetail(Lcom/lcw/feature/product/domain/model/combineList/CombineListItemUiModel;)V", 0, 21))
    }

    /** A combine of the list was tapped: its shop-the-look page opens. */
    fun openCombineDetail(item: CombineListItemUiModel) {
        navigator.navigateTo(analyticsComponent, ScreenDestination.VelneRio(optionId = item.lookId, viewKey = item.viewKey, screenType = "COMBINE_DETAIL"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleTextView.text = stringResources.getString(R.string.completeCombine)
            val spacingItemDecoration =
                GridSpacingItemDecoration(10, 10)
            recyclerCombine.addItemDecoration(spacingItemDecoration)
            recyclerCombine.adapter = adapterLazy
            recyclerCombine.setHasFixedSize(true)
            recyclerCombine.addOnScrollListener(EndlessScrollListener(this@CombineListFragment, recyclerCombine.layoutManager))
            // Clicks closer together than 600 ms are dropped. Back and search only post actions,
            // and the navigation they cause arrives through the event stream that mode 0 collects.
            backImageView.setDebouncedClickListener(600L) {
                viewModel().onAction(CombineListAction.Back)
            }
            searchImageView.setDebouncedClickListener(600L) {
                viewModel().onAction(CombineListAction.Search)
            }

        }

        // Tied to the view lifecycle scope, so both collections end when the view is destroyed and
        // start afresh with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(0,this@CombineListFragment, this@CombineListFragment).invoke()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector(1,this@CombineListFragment, this@CombineListFragment).invoke()
        }
    }

    override fun onDestroyView() {
        // The delegate has dropped its binding by now, so the list is reached through a new one.
        FragmentCombineListBinding.bind(requireView()).recyclerCombine.adapter = null
        super.onDestroyView()
    }

}
