/*
 * Binds the OTP screen: an included header, a content text that names the mobile number, a code
 * entry view and a submit button. executeBindings clears the dirty mask under a lock and refreshes
 * the header and the text only for the bits that are set, with bit 4 marking a full rebind. No
 * flows are registered, so onFieldChange never marks anything. A submit click reaches onClick,
 * which checks the code's length before asking the view model to verify it.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.oblevia.ObleviaLoanRequest
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import oblevia.otp.ObleviaOtpViewModel
import callback.ClickCallback
import listeners.ClickListener
import app.util6.ToastHelper
import app.util10.CompatUtil
import ui.header.HeaderData
import `in`.aabhasjindal.otptextview.OtpTextView

class ObleviaOtpVerificationFragmentBinding2 private constructor(view: View, bindings: Array<Any?>) :
    ObleviaOtpVerificationFragmentBinding(null, view, bindings[2] as SDKCustomButton, bindings[5] as OtpTextView),
    ClickCallback {
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val mainHeader: MainHeaderBinding
    @JvmField
    val contentText: TextView
    @JvmField
    val clickCallback: ClickListener

    /**
     * Maps the tree into 8 slots; slot 2 is the submit button and slot 5 the OTP view handed to
     * the parent.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 8, sIncludes, sViewsWithIds))

    init {
        button.tag = null
        // Assigned before invalidateAll runs at the end of init, which calls into it.
        mainHeader = bindings[4] as MainHeaderBinding
        setContainedBinding(mainHeader)
        (bindings[0] as LinearLayout).tag = null
        // Optional secured-by row, bound once when the layout contains it.
        val securedByView = bindings[3]
        if (securedByView != null) {
            SecuredByBinding.bindSecuredBy(securedByView as View)
        }
        contentText = bindings[1] as TextView
        contentText.tag = null
        setRootTag(view)
        clickCallback = ClickListener(this, 1, 1)
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mainHeader.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        // Bit 1 with the full-rebind bit 4 gates the header's fragment; bit 2 with bit 4 gates
        // everything read from the view model.
        val fragmentChanged = dirtyFlags and 5L
        val viewModelChanged = dirtyFlags and 6L
        var viewModelState: HeaderData? = null
        val s: String?
        if (viewModelChanged != 0L) {
            var otp: Any? = null
            if (viewModel != null) {
                otp = viewModel.mobileNumber
                viewModelState = viewModel.headerData
            }
            // The text is formatted even when the view model is null, with null passed as the
            // number argument.
            s = String.format(this.contentText.resources.getString(R.string.obremex_sdk_otp_content_text), otp)
        } else {
            s = null
        }
        // The click listener is attached only on a full rebind, since only invalidateAll sets bit
        // 4.
        if ((dirtyFlags and 4L) != 0L) {
            this.button.setOnClickListener(this.clickCallback)
            // The header title is looked up but not handed to the header binding.
            root.resources.getString(R.string.obremex_sdk_otp_header_text)
        }
        if (fragmentChanged != 0L) {
            this.mainHeader.setFragment(fragment)
        }
        if (viewModelChanged != 0L) {
            this.mainHeader.setHeaderData(viewModelState)
            CompatUtil.setTextIfChanged(this.contentText, s)
        }
        // Runs the header's binding after its fragment and data were set above.
        executeBindingsOn(this.mainHeader)
    }

    /**
     * Sets bit 4, which both masks include, then invalidates the header and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }
        this.mainHeader.invalidateAll()
        requestRebind()
    }

    /**
     * Pending while this mask is nonzero or the header has unbound changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (this.mainHeader.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * Nothing is registered for observation here, so no field change sets a bit.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Only a code of exactly four characters is submitted. A null, shorter or longer code shows
     * the error toast instead, and without a fragment nothing happens.
     */
    override fun onClick(sourceId: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            val otp = fragment.binding.otpView.getOTP()
            if (otp != null && otp.length == 4) {
                val viewModel = fragment.O1()
                // Processing is flagged before the request is launched, so it is already set while
                // the coroutine runs; the view model submits the loan (ObleviaLoanRequest of the
                // method's key, the reference and the code).
                viewModel.setLoading(true)
                viewModel.verifyOtp(fragment.paymentMethod, fragment.transactionReference, otp)
                return
            }
            ToastHelper.showError(fragment, fragment.getString(R.string.obremex_sdk_valu_error_otp))
        }
    }

    companion object {
        /**
         * Eight slots; the header layout is included into root slot 0 and placed at slot 4, the
         * slot init reads.
         */
        private val sIncludes = IncludedLayouts(8)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("obremex_sdk_main_header"), intArrayOf(4), intArrayOf(R.layout.obremex_sdk_main_header))
            sViewsWithIds = SparseIntArray()
            // The otpView at slot 5 is the view the constructor hands to the parent.
            sViewsWithIds.put(R.id.otpView, 5)
            sViewsWithIds.put(R.id.linearVerifyOtpResendContainer, 6)
            sViewsWithIds.put(R.id.otp_tv_resend_code, 7)
        }
    }
}
