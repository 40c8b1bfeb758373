/*
 * A full-height bottom sheet that shows a 3-D Secure page in a web view. The view model is built
 * lazily through ViewModelLazy, and the view binding comes from a delegate built on
 * ThreeDSecureBinder. Once the view exists, onViewCreated starts two collectors. Variant 0 follows
 * the UI state, which sets up and loads the web view. Variant 1 follows close events, which
 * dismiss the sheet. The same onViewCreated call also stretches the root to the display height.
 */
package app.threedsecure

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import app.creditcard.webview.BaseBottomSheetFragment
import app.creditcard.webview.BottomSheetShowListener
import app.productdescription.ViewModelLazyLambda
import app.productdetail.LazyValueProvider
import app.success.ViewModelFactoryLambda
import app.util7.ByteUtil
import app.view.binding.WebViewBinding
import kotlinx.coroutines.launch

class ThreeDSecureBottomSheet : BaseBottomSheetFragment(1) {
    val viewModel: ViewModelLazy<ThreeDSecureViewModel>
    /** The view model's lazy under the name the web view's redirect check reads it by. */
    val viewModelLazy get() = viewModel

    init {
        val headerProvider = LazyValueProvider(source = this, kind = 14)
        // The store, factory and extras lambdas all share this one lazy owner, so they resolve the
        // same owner. Mode NONE takes no lock, so it must be read from a single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, LazyValueProvider(source = headerProvider, kind = 15))
        viewModel = ViewModelLazy(
            ThreeDSecureViewModel::class,
            ViewModelLazyLambda(ownerLazy, 6) as () -> ViewModelStore,
            ViewModelFactoryLambda(this, ownerLazy, 27) as () -> ViewModelProvider.Factory,
            ViewModelLazyLambda(ownerLazy, 7) as () -> CreationExtras
        )
    }

    val bindingDelegate = ByteUtil.viewBinding(this, ThreeDSecureBinder.bindFunction)

    /**
     * PROPERTIES[0] is the KProperty the delegate receives in getValue.
     */
    fun getBinding(): WebViewBinding = bindingDelegate.getValue(this, PROPERTIES[0])

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two collections run in separate coroutines because a StateFlow collection never
        // completes, so a second collect in the same coroutine would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            val collector1 = ThreeDSecureLifecycleCollector(0, this@ThreeDSecureBottomSheet, this@ThreeDSecureBottomSheet)
            collector1.collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val collector2 = ThreeDSecureLifecycleCollector(1, this@ThreeDSecureBottomSheet, this@ThreeDSecureBottomSheet)
            collector2.collect()
        }
        this.requireDialog().setOnShowListener(BottomSheetShowListener(1))
        // Stretch the sheet to the full screen height
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val root = this.getBinding().root
        val layoutParams = root.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        layoutParams.height = heightPixels
        // Reassigning the params makes the view request a new layout, which applies the new
        // height.
        root.layoutParams = layoutParams
    }

    companion object {
        private val PROPERTIES = arrayOf(
            ThreeDSecureBottomSheet::bindingDelegate
        )
    }
}
