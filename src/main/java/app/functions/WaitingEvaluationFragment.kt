/*
 * Shows the waiting-for-evaluation product list and turns user interactions into actions for
 * WaitingEvaluationViewModel. The view model is created lazily on first access. onViewCreated
 * stores it in viewModelRef, which ReferenceInvoker's kind 0 reads for row clicks, and in a
 * MostLikedDelegate that handles product-box callbacks. It then wires the start-shopping button, a
 * child fragment result listener and the list adapter, and launches three coroutines on the view
 * lifecycle scope. onDestroyView clears both references, so later callbacks are dropped.
 */
package app.functions

import evaluation.EvaluationUiModel
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import app.product.review.WaitingEvaluationAdapter
import app.checkout.address.HiltBaseFragment
import app.util7.ByteUtil
import app.coroutines.CoroutineRunner
import productbox.ProductBoxListener
import app.locale.LocalizedStrings
import app.dispatch2.TaskRouter
import ui.util.setDebouncedClickListener
import app.masterpass.otp.DispatchingSupplier
import app.masterpass.otp.ProviderLambda
import app.masterpass.otp.ViewModelStoreLambda
import com.lcw.feature.checkout.presentation.databinding.FragmentWaitingEvaluationBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.widget.LcwTextView

class WaitingEvaluationFragment : HiltBaseFragment(2), ProductBoxListener {
    lateinit var stringResourceManager: LocalizedStrings
    /**
     * Store, factory and creation extras all come from the same lazy owner, so the view model is
     * scoped to whatever that owner resolves to.
     */
    private val viewModelLazy: ViewModelLazy<WaitingEvaluationViewModel> = run {
        // LazyThreadSafetyMode.NONE means no synchronization, so the first access should come from
        // a single thread.
        val ownerLazy = ByteUtil.lazyWithMode(LazyThreadSafetyMode.NONE, ProviderLambda(ProviderLambda(this, 12), 13))
        @Suppress("UNCHECKED_CAST")
        ViewModelLazy(WaitingEvaluationViewModel::class,
            ViewModelStoreLambda(ownerLazy, 12) as () -> ViewModelStore,
            DispatchingSupplier(6, this, ownerLazy) as () -> ViewModelProvider.Factory,
            ViewModelStoreLambda(ownerLazy, 13) as () -> CreationExtras)
    }
    val binding: FragmentWaitingEvaluationBinding by ByteUtil.viewBinding(this, FragmentWaitingEvaluationBinding::bind)
    /**
     * Built on first read by ByteUtil.lazyValue from ProductActions(this, 0); reading
     * waitingEvaluationAdapter also forces creation.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapterLazy = ByteUtil.lazyValue(ProductActions(this, 0)) as Lazy<WaitingEvaluationAdapter>
    /** The list's adapter, as the state collector reads it. */
    val waitingEvaluationAdapter: WaitingEvaluationAdapter?
        get() = adapterLazy.value

    /**
     * Its b field is set to the view model in onViewCreated and back to null in onDestroyView.
     */
    val viewModelRef: com.huawei.agconnect.common.network.d_2 = com.huawei.agconnect.common.network.d_2(7, false)
    val delegate = MostLikedDelegate()

    companion object {
        /** The waiting-evaluation tab of the evaluations pager; the list loads its own products. */
        fun newInstance(commentSheet: EvaluationUiModel): WaitingEvaluationFragment = WaitingEvaluationFragment()
    }

    /**
     * Every ProductBoxListener callback goes straight to delegate, so each one does nothing while
     * the delegate's view model is null.
     */
    override fun isFavoriteById(id: Long): Boolean {
        return this.delegate.isFavoriteById(id)
    }

    override fun onAddToCartClick(productBoxUiModel: ProductBoxUiModel) {
        delegate.onAddToCartClick(productBoxUiModel)
    }

    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel, adapterPosition: Int, componentPosition: Int) {
        delegate.onFavoriteClick(productBoxUiModel, adapterPosition, componentPosition)
    }

    /**
     * The first read creates the view model; provideViewModel returns the same instance.
     */
    override val viewModel: WaitingEvaluationViewModel
        get() = this.viewModelLazy.value

    fun provideViewModel(): WaitingEvaluationViewModel {
        return this.viewModelLazy.value
    }

    override fun onProductDetailClick(productBoxUiModel: ProductBoxUiModel) {
       delegate.onProductDetailClick(productBoxUiModel)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Both references are set before the button, result listener and adapter are wired, so
        // their first callbacks already find the view model.
        viewModelRef.b = this.viewModel
        delegate.viewModel = this.viewModel
        (binding.notWaitingEvaluation.startShoppingButton as LcwTextView).setDebouncedClickListener(600L, ProductActions(this, 1))
        // Results that child fragments post under "requestListener" go to TaskRouter kind 5, and
        // only while the view lifecycle is at least started.
        childFragmentManager.setFragmentResultListener("requestListener", viewLifecycleOwner, TaskRouter(this, 5))
        binding.itemList.setAdapter(this.adapterLazy.value)
        val destroyedState = androidx.lifecycle.o_2.DESTROYED
        val viewLifecycleOwner1 = viewLifecycleOwner
        // Three coroutines, told apart by the last HeaderBinding2 argument (0, 1, 2), run on the
        // view lifecycle scope and are cancelled when the view is destroyed.
        CoroutineRunner.launch(viewLifecycleOwner1.lifecycleScope, null, HeaderBinding2(this, null, this, 0), 3)
        CoroutineRunner.launch(viewLifecycleOwner1.lifecycleScope, null, HeaderBinding2(this, null, this, 1), 3)
        CoroutineRunner.launch(viewLifecycleOwner1.lifecycleScope, null, HeaderBinding2(this, null, this, 2), 3)
    }

    override fun onDestroyView() {
        // Cleared before super, so clicks that arrive after the view is gone find no view model.
        viewModelRef.b = null
        delegate.viewModel = null
        super.onDestroyView()
    }
}
