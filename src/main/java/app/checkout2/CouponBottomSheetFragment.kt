/*
 * Shows the coupon list as a bottom sheet and ties it to CouponsViewModel. When the view is
 * created it launches four coroutines, kinds 0 to 3, and each one collects one view model stream
 * while the view is at least started. Taps in the coupon adapter go back to the view model as
 * apply or remove actions through CouponCodeListener. onStart posts a drawable, built from a
 * half-transparent color, to the sheet's container view once the dialog exists.
 */
package app.checkout2

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.SheetShowListener
import app.checkout.event.BasketActionCallback
import app.checkout.event.CheckoutEventHandler
import app.view.binding.TwoListBinding
import checkout.coupon.CouponAdapter
import app.dispatch3.SwitchRunnable
import app.quicklook.LayoutFragmentBase
import app.util.viewBinding
import com.belrator.android.R
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class CouponBottomSheetFragment : LayoutFragmentBase(7) {

    @JvmField
    val couponViewModel = lazy(ViewModelFactory(this, 2))

    private val viewModelDelegate = viewModels<CouponsViewModel>()

    @JvmField
    val lifecycleHelper = lazy(ViewModelFactory(this, 3))

    private val binding by viewBinding(CouponsBindingFactory.BINDER)

    override val viewModel: CouponsViewModel get() = viewModelDelegate.value

    /** Told of an applied coupon, with the basket the apply answered with and the code (the basket screen's handler). */
    @JvmField
    var onCouponApplied: CheckoutEventHandler? = null

    /** Told of a removed coupon, with the basket the removal answered with (the basket screen's callback). */
    @JvmField
    var couponListState: BasketActionCallback? = null

    /** The sheet's binding, as its collector (CheckoutCollector) reads it. */
    fun getBinding30(): TwoListBinding = binding

    override fun onStart() {
        super.onStart()
        val color = requireContext().getColor(R.color.lcwHalfTransparent)
        val colorDrawable = ColorDrawable(color)
        // When the dialog has no design_bottom_sheet view the lookup gives null and nothing is
        // posted; post runs the runnable later, on the view's message queue.
        sheetDialog
            .findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { it.post(SwitchRunnable(20, it, colorDrawable)) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        sheetDialog.setOnShowListener(SheetShowListener(this, 1.0F))
        // Each launch runs in the view lifecycle scope, so all four collectors end when the view
        // is destroyed; the last argument picks the stream in CouponCodeCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            CouponLifecycleCollector(this@CouponBottomSheetFragment, this@CouponBottomSheetFragment, 0)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CouponLifecycleCollector(this@CouponBottomSheetFragment, this@CouponBottomSheetFragment, 1)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CouponLifecycleCollector(this@CouponBottomSheetFragment, this@CouponBottomSheetFragment, 2)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CouponLifecycleCollector(this@CouponBottomSheetFragment, this@CouponBottomSheetFragment, 3)
        }
        binding.dialogMainParent.setDebouncedClickListener(600L, ViewModelFactory(this, 0))
        binding.tvCancel.setDebouncedClickListener(600L, ViewModelFactory(this, 1))

        (couponViewModel.value as CouponAdapter).appliedCouponStyle = CouponCodeListener(this, 0)
        (couponViewModel.value as CouponAdapter).removedCouponStyle = CouponCodeListener(this, 1)
    }

    companion object
}
