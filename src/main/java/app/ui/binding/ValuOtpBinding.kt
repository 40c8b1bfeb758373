/*
 * Binds the OTP verification screen to ValuOtpViewModel and sends a confirmation request when the
 * verify button is pressed with a six-character code. The header data and OTP text go to the
 * included header and OTP bindings. Bits in mDirtyFlags gate each update: 0x2 the fragment, 0x4
 * the view model and 0x8 the full rebind that invalidateAll sets, which also attaches the click
 * listener and writes the header title. onClick builds a ValuConfirmOtpRequest from the payment
 * method's key, the fragment's transaction reference and the code, then launches confirmOtp in the
 * view model's scope.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import callback.ClickCallback
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.valu.ValuConfirmOtpRequest
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification.ValuOtpVerificationFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import ui.header.HeaderData
import kotlinx.coroutines.launch
import listeners.ClickListener
import app.util6.ToastHelper.showError
import app.valu.otp.ValuOtpViewModel

class ValuOtpBinding private constructor(
  view: View, bindings: Array<Any?>
) : ValuOtpVerificationFragmentBinding(null, view, bindings[1] as SDKCustomButton, bindings[4] as
    BaseOtpBinding), ClickCallback {
  /**
   * Starting at -1 sets every bit until invalidateAll in init replaces it with 0x8.
   */
  var mDirtyFlags: Long = -1

  val headerBinding: MainHeaderBinding

  val mVerifyClickListener: ClickListener?

  constructor(view: View) : this(view, mapBindings(null, view, 7, sIncludes, sViewsWithIds))

  /**
   * includedOtp is the superclass's OTP binding from slot 4; it is registered as contained so its
   * bindings run with this one's.
   */
  init {
    button.setTag(null)
    headerBinding = bindings[3] as MainHeaderBinding
    setContainedBinding(headerBinding)
    (bindings[0] as LinearLayout).setTag(null)
    // Slot 2 may be null; only when present is its view handed to SecuredByBinding.bindSecuredBy.
    bindings[2]?.let {
      SecuredByBinding.bindSecuredBy(it as View)
    }
    setContainedBinding(includedOtp)
    setRootTag(view)
    mVerifyClickListener = ClickListener(this, 1, 1)
    invalidateAll()
  }

  override fun onClick(sourceId: Int) {
    val fragment = this.fragment
    if (fragment != null) {
      val otp = fragment.binding.includedOtp.otpView.getOTP()
      // Example: "12345" or a null code falls through to showError with the OTP error string,
      // while "123456" builds the request. Loading is set before the launch so it shows while
      // confirmOtp runs.
      if (otp != null && otp.length == 6) {
        val viewModel = fragment.O1()
        val paymentMethod: PaymentMethod = fragment.paymentMethod
        val paymentToken = paymentMethod.key
        val transactionReference = fragment.transactionReference
        viewModel.setLoading(true)
        val request = ValuConfirmOtpRequest(paymentToken, transactionReference, otp)
        viewModel.viewModelScope.launch {
          viewModel.confirmOtp(request)
        }
        return
      }
      val string = fragment.getString(R.string.obremex_sdk_valu_error_otp)
      showError(fragment, string)
    }
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true
    }
    if (includedOtp.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with 0x8, which lies in both the 0xA and 0xC masks. A full rebind therefore
   * also pushes the fragment and the view model values.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8
    }
    headerBinding.invalidateAll()
    includedOtp.invalidateAll()
    requestRebind()
  }

  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        // BR._all
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    headerBinding.setLifecycleOwner(lifecycleOwner)
    includedOtp.setLifecycleOwner(lifecycleOwner)
  }

  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  protected override fun executeBindings() {
    var dirtyFlags: Long
    // Snapshots and clears the flags under the lock, so bits set during this pass trigger a later
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val fragment: ValuOtpVerificationFragment? = this.fragment
    val viewModel: ValuOtpViewModel? = this.viewModel
    val fragmentFlags = dirtyFlags and 0xAL
    val viewModelFlags = dirtyFlags and 0xCL
    var headerData: HeaderData? = null
    var otpText: String? = null
    // Without a view model, the header data and OTP text both reach the children as null.
    if (viewModelFlags != 0L && viewModel != null) {
      headerData = viewModel.headerData
      otpText = viewModel.otpText
    }
    // 0x8 is the flag set by invalidateAll()
    if (dirtyFlags and 0x8L != 0L) {
      button.setOnClickListener(mVerifyClickListener)
      // The title is written straight onto the header's view on each full rebind, not passed as a
      // header variable.
      headerBinding.titleView.text = root.resources.getString(R.string.obremex_sdk_otp_header_text)
    }
    if (fragmentFlags != 0L) {
      headerBinding.setFragment(fragment)
    }
    if (viewModelFlags != 0L) {
      headerBinding.setHeaderData(headerData)
      includedOtp.setOtpText(otpText)
    }
    // Children run after their values are set above, so they bind them in the same pass.
    executeBindingsOn(headerBinding)
    executeBindingsOn(includedOtp)
  }

  companion object {
    /**
     * 7 slots. Slot 0 hosts the main header and OTP layouts in slots 3 and 4, and slots 5 and 6
     * are found by id.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(0, arrayOf("obremex_sdk_main_header", "obremex_sdk_otp"),
          intArrayOf(3, 4),
          intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_otp))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.linearVerifyOtpResendContainer, 5)
      sViewsWithIds.put(R.id.otp_tv_resend_code, 6)
    }
  }
}
