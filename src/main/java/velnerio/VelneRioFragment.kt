package velnerio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.provideViewBinding
import app.gallery.adapter.GalleryAdapter
import app.store2.LayoutFragmentBase
import com.lcw.feature.precheckout.presentation.databinding.FragmentShopToLookBinding
import com.belrator.android.R
import productbox.ProductBoxAdapter
import app.shop.preview.PreviewAdapter
import ui.decoration.GridSpacingItemDecoration
import app.locale.LocalizedStrings
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

class VelneRioFragment : LayoutFragmentBase(3), (Int) -> Unit {
    override val viewModel: VelneRioViewModel by viewModels()

    lateinit var stringResources: LocalizedStrings

    val binding by provideViewBinding(FragmentShopToLookBinding::bind)

    // Lazies that the state's list renderers (PreviewScrollCoroutine) read.
    @JvmField
    val combineAdapter: Lazy<GalleryAdapter> = lazy {
        GalleryAdapter()
    }

    @JvmField
    val productsAdapter: Lazy<PreviewAdapter> = lazy {
        PreviewAdapter(this)
    }

    @JvmField
    val thumbnailAdapter: Lazy<ProductBoxAdapter> = lazy {
        ProductLambda(this, 1).invoke() as ProductBoxAdapter
    }

    /**
     * The look's preview pager turned to [page] (its page callback, b_2 kind 6): the small previews
     * move their frame to that page, redrawing only the two frames (PreviewAdapter's PAYLOAD_BORDER).
     */
    override fun invoke(page: Int) {
        val adapter = productsAdapter.value
        val previous = adapter.selectedPosition
        adapter.selectedPosition = page
        adapter.notifyItemChanged(previous, "PAYLOAD_BORDER")
        adapter.notifyItemChanged(page, "PAYLOAD_BORDER")
    }

    /** A state into the three lists: each list's renderer (PreviewScrollCoroutine kinds 0-2) runs in [scope]. */
    fun renderUiState(scope: CoroutineScope, state: VelneRioUiState) {
        for (kind in 0..2) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = PreviewScrollCoroutine(this, state, null, kind) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The base's navigator and nav controller, as the event collector calls them. */
    fun navigator() = navigator

    fun navController() = analyticsComponent

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the action is sent again each time the screen returns to the
        // foreground, not only on first creation: the combine screen hides the bottom bar.
        viewModel.handleAction(HideBottomNavigationEvent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // stringResources is lateinit and must be assigned before the view is created, or this
            // access throws.
            toolbarTitle.text = stringResources.getString(R.string.combineProducts)
            // The adapters are lazy fragment properties, so one instance outlives view recreation
            // and is reattached to each new view here.
            cvProductPreview.adapter = combineAdapter.value
            rvSmallProductPreview.adapter = productsAdapter.value
            rvProducts.adapter = thumbnailAdapter.value
            rvProducts.addItemDecoration(
                GridSpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_2),
                    0,
                ),
            )

            // Toolbar buttons use a 600 ms debounce window and the preview arrows use 300 ms, so
            // the arrows can be stepped through faster.
            toolbarBackIcon.setDebouncedClickListener(delayMillis = 600L, action = ProductLambda(this@VelneRioFragment, 2))
            toolbarShareIcon.setDebouncedClickListener(delayMillis = 600L, action = ProductLambda(this@VelneRioFragment, 3))
            leftArrowBtn.setDebouncedClickListener(delayMillis = 300L, action = ProductLambda(this@VelneRioFragment, 4))
            rightArrowBtn.setDebouncedClickListener(delayMillis = 300L, action = ProductLambda(this@VelneRioFragment, 5))

            cvProductPreview.registerOnPageChangeCallback(androidx.viewpager2.widget.b_2(this@VelneRioFragment, 6))
            nsvScrollProduct.setOnScrollChangeListener(ProductScrollListener(this@VelneRioFragment))
        }
        // Both collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewStateCollector(this@VelneRioFragment, this@VelneRioFragment, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = ViewStateCollector(this@VelneRioFragment, this@VelneRioFragment, 1))
        // The key must match the one the child fragment uses when setting its result. The listener
        // is removed with the view lifecycle.
        childFragmentManager.setFragmentResultListener("requestListener", viewLifecycleOwner, ProductScrollListener(this@VelneRioFragment))
    }

    override fun onDestroyView() {
        // The delegate has dropped its binding by now, so the lists are reached through a new one.
        FragmentShopToLookBinding.bind(requireView()).apply {
            cvProductPreview.adapter = null
            rvSmallProductPreview.adapter = null
            rvProducts.adapter = null
        }
        super.onDestroyView()
    }

    companion object {
        /** The view binding's delegated property, as the screen's Java lambdas read it. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(VelneRioFragment::binding)
    }
}
