/*
 * Keeps the PostPay screen in step with PostPayViewModel, and checks and sends the payment when
 * the pay button is pressed. executeBindings registers the e-mail and mobile number flows under
 * local ids 1 and 2. Their changes reach onFieldChange, set bits in mDirtyFlags and lead to
 * another pass, while typed text goes back to the flows through mCallbackListener and
 * mTextWatcher. invalidateAll sets the 0x20 bit, which installs the click listener, the text
 * watcher and the input's fixed settings. onClick validates the number and e-mail and shows an
 * error view or emits a view model error before anything is sent.
 */
package app.ui.binding

import android.text.InputType
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import callback.ClickCallback
import com.hbb20.CountryCodePicker
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.post_pay.PayPostPayRequest
import com.obremex.obremex_sdk.data.model.request.post_pay.PayPostSource
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import ui.header.HeaderData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listeners.ClickListener
import app.util10.CompatUtil
import postpay.PostPayViewModel
import androidx.databinding.InverseBindingListener

class PostPayBinding private constructor(
  view: View, bindings: Array<Any?>
) : PostPayFragmentBinding(null, view, bindings[3] as SDKCustomButton, bindings[9] as CountryCodePicker,
    bindings[7] as InputFieldBinding, bindings[8] as TextView, bindings[10] as TextView,
    bindings[2] as EditText), ClickCallback {
  /** The e-mail field's typed text goes to the view model's e-mail flow (FieldTextListener 0). */
  val mCallbackListener = FieldTextListener(this, 0)

  /** The typed mobile number goes to the view model's mobile number flow. */
  val mTextWatcher = InverseBindingListener {
    viewModel?.mobileNumber?.value = mobileNumber.text.toString()
  }

  /**
   * Bits: 0x2 is the e-mail flow, 0x4 the mobile number flow, 0x8 gates the view model's plain
   * values, 0x10 the fragment and 0x20 a full rebind. Starting at -1 sets every bit until
   * invalidateAll in init replaces it with 0x20.
   */
  var mDirtyFlags: Long = -1

  val headerBinding: MainHeaderBinding

  /**
   * Holds the amount header from slot 6, which receives the currency and formatted price.
   */
  val inputFieldBinding: AmountHeaderBinding

  val mPayClickListener: ClickListener?

  constructor(view: View) : this(view, mapBindings(null, view, 11, sIncludes, sViewsWithIds))

  /**
   * mainInputTag is the superclass's input field from slot 7. Adding mCallbackListener to it is
   * what carries typed e-mail text back to the view model.
   */
  init {
    button.setTag(null)
    setContainedBinding(mainInputTag)
    (bindings[0] as ScrollView).setTag(null)
    (bindings[1] as LinearLayout).setTag(null)
    headerBinding = bindings[5] as MainHeaderBinding
    setContainedBinding(headerBinding)
    inputFieldBinding = bindings[6] as AmountHeaderBinding
    setContainedBinding(inputFieldBinding)
    // Slot 4 may be null; only when present is its view handed to SecuredByBinding.bindSecuredBy.
    bindings[4]?.let {
      SecuredByBinding.bindSecuredBy(it as View)
    }
    mobileNumber.setTag(null)
    mainInputTag.addOnPropertyChangedCallback(mCallbackListener)
    setRootTag(view)
    mPayClickListener = ClickListener(this, 1, 1)
    invalidateAll()
  }

  /**
   * Checks run in order, and each failure ends the click: the picker's full number, then the input
   * field's text, then the full number's length, then the view model's e-mail value.
   */
  override fun onClick(sourceId: Int) {
    val fragment = this.fragment
    if (fragment != null) {
      // An invalid number shows mobileNumberError and leaves the e-mail error view as it was.
      if (!fragment.binding.countryCodePicker.isValidFullNumber()) {
        val mobileNumberError = fragment.binding.mobileNumberError
        mobileNumberError.setVisibility(View.VISIBLE)
        return
      }
      val mobileNumberError = fragment.binding.mobileNumberError
      mobileNumberError.setVisibility(View.GONE)
      // This check uses the text in the input field, while the empty check further down uses the
      // view model's e-mail flow.
      if (!fragment.O1().isValidEmail(
              fragment.binding.mainInputTag.editText.text.toString())) {
        val emailError = fragment.binding.emailError
        emailError.setVisibility(View.VISIBLE)
        return
      }
      val emailError = fragment.binding.emailError
      emailError.setVisibility(View.GONE)
      val viewModel = fragment.O1()
      val fullNumberWithPlus = fragment.binding.countryCodePicker.fullNumberWithPlus
      val paymentMethod: PaymentMethod? = fragment.paymentMethod
      // This throws if the method or its key is null, after both error views have already been
      // hidden.
      val paymentToken = paymentMethod?.key!!
      val scope = viewModel.uiScope
      val email = viewModel.email
      // Example: "+1234" has length 5 and passes, while "+123" has length 4. In that case the
      // error is emitted on uiScope rather than shown through the error view.
      if (fullNumberWithPlus.length == 0 || fullNumberWithPlus.length < 5) {
        scope.launch {
          viewModel.emitMobileNumberError()
        }
        return
      }
      if (email.value.length == 0) {
        scope.launch {
          viewModel.emitEmailError()
        }
        return
      }
      // Loading is set before the launch so it shows while payWithPostPay runs. The full number
      // fills both the first and third arguments of PayPostSource.
      viewModel.setLoading(true)
      val request = PayPostPayRequest(paymentToken,
          PayPostSource(fullNumberWithPlus, email.value, fullNumberWithPlus))
      viewModel.viewModelScope.launch {
        viewModel.payWithPostPay(request)
      }
    }
  }

  /**
   * Reports pending work if this binding has a dirty bit, checked under the lock, or any of its
   * three included bindings does.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (headerBinding.hasPendingBindings()) {
      return true
    }
    if (inputFieldBinding.hasPendingBindings()) {
      return true
    }
    if (mainInputTag.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with 0x20. Every top-level mask in executeBindings (0x2E, 0x28, 0x2A, 0x2C,
   * 0x30) includes 0x20, so one pass refreshes everything.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32
    }
    headerBinding.invalidateAll()
    inputFieldBinding.invalidateAll()
    mainInputTag.invalidateAll()
    requestRebind()
  }

  /**
   * Local ids 1 and 2 are the e-mail and mobile number flows registered in executeBindings. A
   * change sets 0x2 or 0x4, and returning true asks for a rebind.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        if (fieldId != 0 /* BR._all */) {
          return false
        }
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
      1 -> {
        if (fieldId != 0 /* BR._all */) {
          return false
        }
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
      2 -> {
        if (fieldId != 0 /* BR._all */) {
          return false
        }
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    headerBinding.setLifecycleOwner(lifecycleOwner)
    inputFieldBinding.setLifecycleOwner(lifecycleOwner)
    mainInputTag.setLifecycleOwner(lifecycleOwner)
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
    val viewModel: PostPayViewModel? = this.viewModel
    val fragment: PostPayFragment? = this.fragment
    var mobileNumberText: String? = null
    var email: MutableStateFlow<String>? = null
    var headerViewModelGetTitle: String? = null
    var headerViewModelGetErrorText2: String? = null
    var headerData: HeaderData? = null
    if (dirtyFlags and 0x2EL != 0L) {
      // Without a view model the header and amount header get nulls.
      if (dirtyFlags and 0x28L != 0L && viewModel != null) {
        headerViewModelGetTitle = viewModel.currency
        headerViewModelGetErrorText2 = viewModel.formatPrice
        headerData = viewModel.headerData
      }
      if (dirtyFlags and 0x2AL != 0L) {
        email = viewModel?.email
        // Local id 1 ties the e-mail flow's emissions to bit 0x2.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, email)
        email?.value
      }
      if (dirtyFlags and 0x2CL != 0L) {
        val mobileNumberObservable = viewModel?.mobileNumber
        // Local id 2 ties the mobile number flow to bit 0x4; its value is written into the field
        // further down.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, mobileNumberObservable)
        mobileNumberText = mobileNumberObservable?.value
      }
    }
    val fragmentFlags = dirtyFlags and 0x30L
    // 0x20 is the flag set by invalidateAll()
    val initialFlags = dirtyFlags and 0x20L
    // Applied once per full rebind: the pay listener, the input's empty hint, label, e-mail input
    // type and 100-character limit, and the watcher that writes mobile number edits to the view
    // model.
    if (initialFlags != 0L) {
      button.setOnClickListener(mPayClickListener)
      mainInputTag.setHintText("")
      mainInputTag.setLabelText(root.resources.getString(R.string.obremex_sdk_tabby_email_hint))
      mainInputTag.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
      mainInputTag.maxLength = 100
      CompatUtil.bindTextWatcher(mobileNumber, mTextWatcher)
    }
    if (dirtyFlags and 0x2AL != 0L) {
      // The included input receives the flow itself rather than its current value; the cast widens
      // its element type to nullable String.
      @Suppress("UNCHECKED_CAST")
      mainInputTag.setTextState(email as MutableStateFlow<String?>?)
    }
    if (fragmentFlags != 0L) {
      headerBinding.setFragment(fragment)
    }
    if (dirtyFlags and 0x28L != 0L) {
      headerBinding.setHeaderData(headerData)
      inputFieldBinding.setCurrencyText(headerViewModelGetTitle)
      inputFieldBinding.setAmountText(headerViewModelGetErrorText2)
    }
    if (dirtyFlags and 0x2CL != 0L) {
      // A null view model or flow passes null as the field's text.
      CompatUtil.setTextIfChanged(mobileNumber, mobileNumberText)
    }
    // Children run after their values are set above, so they bind them in the same pass.
    ViewDataBinding.executeBindingsOn(headerBinding)
    ViewDataBinding.executeBindingsOn(inputFieldBinding)
    ViewDataBinding.executeBindingsOn(mainInputTag)
  }

  companion object {
    /**
     * 11 slots. Slot 1 hosts the main header, amount header and input field in slots 5, 6 and 7.
     * Slots 8 to 10 are found by id and reach the superclass as the e-mail error, country code
     * picker and mobile number error.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(11)

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(1,
          arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text"),
          intArrayOf(5, 6, 7),
          intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header,
              R.layout.obremex_sdk_edit_text))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.emailError, 8)
      sViewsWithIds.put(R.id.countryCodePicker, 9)
      sViewsWithIds.put(R.id.mobileNumberError, 10)
    }
  }
}
