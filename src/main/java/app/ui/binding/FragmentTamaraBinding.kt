/*
 * Binds the Tamara payment screen, where the user enters a mobile number through a country code
 * picker and an email through an included input field. Changes to the email input and to the view
 * model's email and phone flows reach onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings snapshots those bits, chooses an empty or invalid error text depending on
 * whether each value is present, and writes the headers, error labels and phone field. User edits
 * flow back through the email and phone text listeners installed on a full rebind. onClick
 * validates both fields, showing or hiding the error labels, and only then sends a
 * TamaraPayRequest from the view model's scope.
 */
package app.ui.binding

import app.util10.CompatUtil as BindingUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import callback.ClickCallback
import com.hbb20.CountryCodePicker
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraPayRequest
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraSource
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import ui.header.HeaderData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import listeners.ClickListener as BindingClickListener
import tamara.TamaraFieldErrorReporter
import tamara.TamaraPayRequestHandler
import tamara.TamaraViewModel
import watchers.PhoneTextListener

class FragmentTamaraBinding : TamaraPaymentBinding, ClickCallback {
  /**
   * Holds the email listener last passed to setBindingInverseListener, so the next call knows
   * which listener it replaces; it is assigned at the end of a full-rebind pass.
   */
  var mOldEmailTextAttrChanged: FieldTextListener? = null

  /**
   * Text listener for the included email field, installed only on a full rebind.
   */
  val inviewModelEmailandroidTextAttrChanged: FieldTextListener = FieldTextListener(this, 3)

  /**
   * Attached to the phone edit field with bindTextWatcher on a full rebind.
   */
  val inviewModelPhoneandroidTextAttrChanged: PhoneTextListener = PhoneTextListener(this)

  // 0x1 e-mail input, 0x2 e-mail flow, 0x4 phone flow, 0x8 fragment, 0x10 view model, 0x20 full rebind
  var mDirtyFlags: Long = -1

  val header: MainHeaderBinding

  val header2: AmountHeaderBinding

  val nextCallback: BindingClickListener

  constructor(view: View) : this(view, mapBindings(null, view, 11, sIncludes, sViewsWithIds))

  /**
   * The slots from mapBindings are: 0 the scroll root, 1 the content layout, 2 and 4 the two error
   * labels, 3 the phone edit, 5 the next button, 6 an optional secured-by view, 7 the main header,
   * 8 the amount header, 9 the email input and 10 the country code picker.
   */
  private constructor(root: View, bindings: Array<out Any?>) : super(null, root,
      bindings[5] as SDKCustomButton, bindings[10] as CountryCodePicker, bindings[9] as InputFieldBinding,
      bindings[2] as TextView, bindings[4] as TextView, bindings[3] as EditText) {
    this.nextButton.setTag(null)
    // The email input is an included binding, so it is registered as contained rather than tagged.
    setContainedBinding(this.emailInput)
    this.emailError.setTag(null)
    (bindings[0] as ScrollView).setTag(null)
    (bindings[1] as LinearLayout).setTag(null)
    this.header = bindings[7] as MainHeaderBinding
    setContainedBinding(this.header)
    this.header2 = bindings[8] as AmountHeaderBinding
    setContainedBinding(this.header2)
    val includedView = bindings[6]
    if (includedView != null) {
      SecuredByBinding.bindSecuredBy(includedView as View)
    }
    this.mobileNumberError.setTag(null)
    this.phoneEdit.setTag(null)
    setRootTag(root)
    // listeners
    nextCallback = BindingClickListener(this, 1, 1)
    // Leaves the full-rebind bit set so the first pass installs listeners and the fixed input
    // settings.
    invalidateAll()
  }

  /**
   * Checks run in order and stop at the first failure: the picker's full number must be valid, the
   * email field's text must pass isValidEmail, the number must have at least 5 characters, and the
   * view model's email must be non-empty. Each error label is hidden once its check passes. The
   * two length checks report through TamaraFieldErrorReporter, with 0 for phone and 1 for email.
   */
  override fun onClick(sourceId: Int) {
    val fragment = fragment
    if (fragment != null) {
      val binding = fragment.binding as TamaraPaymentBinding
      if (!binding.countryCodePicker.isValidFullNumber) {
        binding.mobileNumberError.visibility = View.VISIBLE
        return
      }
      binding.mobileNumberError.visibility = View.GONE
      if (!(fragment.getViewModel() as TamaraViewModel).isValidEmail(binding.emailInput.editText.text.toString())) {
        binding.emailError.visibility = View.VISIBLE
        return
      }
      binding.emailError.visibility = View.GONE
      val viewModel = fragment.getViewModel() as TamaraViewModel
      val fullNumberWithPlus = binding.countryCodePicker.fullNumberWithPlus
      val methodId = fragment.paymentMethod?.key!!
      val scope = viewModel.viewModelScope
      val email = viewModel.email
      if (fullNumberWithPlus.length == 0 || fullNumberWithPlus.length < 5) {
        scope.launch { TamaraFieldErrorReporter(viewModel, 0).report() }
        return
      }
      if (email.value.length == 0) {
        scope.launch { TamaraFieldErrorReporter(viewModel, 1).report() }
        return
      }
      // Loading is turned on before the request is launched; the full number with plus is passed
      // as both the first and third argument of the source.
      viewModel.loading.value = true
      val request = TamaraPayRequest(methodId,
          TamaraSource(fullNumberWithPlus, email.value, fullNumberWithPlus))
      viewModel.viewModelScope.launch { TamaraPayRequestHandler(viewModel, request).handle() }
    }
  }

  /**
   * Setting only 0x20 still refreshes everything, since every mask tested in executeBindings
   * includes it; the three included bindings are invalidated as well.
   */
  override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x20L
    }
    header.invalidateAll()
    header2.invalidateAll()
    emailInput.invalidateAll()
    requestRebind()
  }

  /**
   * Pending if this binding's own flags or any of the three included bindings have work.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
    }
    if (header.hasPendingBindings()) {
              return true
        }
    if (header2.hasPendingBindings()) {
              return true
        }
    if (emailInput.hasPendingBindings()) {
              return true
        }
    return false
  }

  /**
   * Accepts no variable id, so viewModel and fragment are not set through this method.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    header.setLifecycleOwner(lifecycleOwner)
    header2.setLifecycleOwner(lifecycleOwner)
    emailInput.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Slot 0 is the included email input; slots 1 and 2 are the email and phone flows registered in
   * executeBindings.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeEmailInput(`object` as InputFieldBinding?, fieldId)
      }
      1 -> {
        return onChangeViewModelEmail(`object` as StateFlow<*>?, fieldId)
      }
      2 -> {
        return onChangeViewModelPhone(`object` as StateFlow<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only the whole-object change id 0 sets the email-input bit.
   */
  private fun onChangeEmailInput(changed: InputFieldBinding?, fieldId: Int): Boolean {
    when (fieldId) {
      // BR._all
      0 -> {
        synchronized(this) {
                   mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Only field id 0 sets the email-flow bit; other ids are reported as unhandled.
   */
  private fun onChangeViewModelEmail(changed: StateFlow<*>?, fieldId: Int): Boolean {
    when (fieldId) {
      // BR._all
      0 -> {
        synchronized(this) {
                   mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * Only field id 0 sets the phone-flow bit; other ids are reported as unhandled.
   */
  private fun onChangeViewModelPhone(changed: StateFlow<*>?, fieldId: Int): Boolean {
    when (fieldId) {
      // BR._all
      0 -> {
        synchronized(this) {
                   mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      // localize variables for thread safety
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val fragment = fragment
    val viewModel = viewModel
    var phone: String? = null
    var emailFlow: MutableStateFlow<String>? = null
    var headerData: HeaderData? = null
    var amount: String? = null
    var emailErrorText: String? = null
    var currency: String? = null
    var mobileErrorText: String? = null

    // 0x36 groups the email flow, phone flow, view model and full rebind, the changes that need
    // values read from the view model.
    if ((dirtyFlags and 0x36L) != 0L) {
      if ((dirtyFlags and 0x30L) != 0L && viewModel != null) {
        headerData = viewModel.headerData
        amount = viewModel.formatPrice
        currency = viewModel.currency
      }
      // On an email-flow, view-model or full-rebind change, the flow is re-registered in slot 1
      // and the error text is chosen. A null or empty email such as "" has length 0 and selects
      // the empty-email message; any other value selects the invalid-email message.
      val emailFlags = dirtyFlags and 0x32L
      if (emailFlags != 0L) {
        emailFlow = viewModel?.email
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailFlow)
        val email = emailFlow?.value
        val hasEmail = (email?.length ?: 0) > 0
        if (emailFlags != 0L) {
          // marks which error text branch is taken
          dirtyFlags = dirtyFlags or (if (hasEmail) 512L else 256L)
        }
        emailErrorText = emailError.getResources().getString(
            if (hasEmail) R.string.obremex_sdk_error_invalid_email else R.string.obremex_sdk_error_empty_email)
      }
      // Mirrors the email step for the phone flow in slot 2; the phone value read here is later
      // written to phoneEdit.
      val phoneFlags = dirtyFlags and 0x34L
      if (phoneFlags != 0L) {
        val phoneFlow = viewModel?.phone
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, phoneFlow)
        phone = phoneFlow?.value
        val hasPhone = (phone?.length ?: 0) > 0
        if (phoneFlags != 0L) {
          // marks which error text branch is taken
          dirtyFlags = dirtyFlags or (if (hasPhone) 128L else 64L)
        }
        mobileErrorText = mobileNumberError.getResources().getString(
            if (hasPhone) R.string.obremex_sdk_error_invalid_mobile else R.string.obremex_sdk_error_empty_mobile)
      }
    }
    // Fixed settings for the button, email input and phone watcher are applied only on a full
    // rebind.
    val rebindAll = dirtyFlags and 0x20L
    if (rebindAll != 0L) {
      this.nextButton.setOnClickListener(this.nextCallback)
      this.emailInput.setLabelText("")
      this.emailInput.setHintText(getRoot().getResources().getString(R.string.obremex_sdk_tamara_email_hint))
      // 32 is InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
      this.emailInput.setInputType(32)
      this.emailInput.maxLength = 100
      // Swaps the previously installed email listener for the current one on the included input.
      setBindingInverseListener(this.emailInput, this.mOldEmailTextAttrChanged, this.inviewModelEmailandroidTextAttrChanged)
      BindingUtils.bindTextWatcher(this.phoneEdit, this.inviewModelPhoneandroidTextAttrChanged)
    }
    // Hands the email flow and the chosen error text to the views whenever the email flow, view
    // model or a full rebind is dirty.
    if ((dirtyFlags and 0x32L) != 0L) {
      @Suppress("UNCHECKED_CAST")
      this.emailInput.setTextState(emailFlow as MutableStateFlow<String?>?)
      BindingUtils.setTextIfChanged(this.emailError, emailErrorText)
    }
    // 0x28 is a fragment change or a full rebind.
    if ((dirtyFlags and 0x28L) != 0L) {
      header.setFragment(fragment)
    }
    if ((dirtyFlags and 0x30L) != 0L) {
      header.setHeaderData(headerData)
      header2.setCurrencyText(currency)
      header2.setAmountText(amount)
    }
    // The phone error text and phone value are written only when they differ from what is shown.
    if ((dirtyFlags and 0x34L) != 0L) {
      BindingUtils.setTextIfChanged(this.mobileNumberError, mobileErrorText)
      BindingUtils.setTextIfChanged(this.phoneEdit, phone)
    }
    if (rebindAll != 0L) {
      this.mOldEmailTextAttrChanged = this.inviewModelEmailandroidTextAttrChanged
    }
    // Included bindings run last, after their inputs have been set.
    androidx.databinding.ViewDataBinding.executeBindingsOn(header)
    androidx.databinding.ViewDataBinding.executeBindingsOn(header2)
    androidx.databinding.ViewDataBinding.executeBindingsOn(emailInput)
  }

  /**
   * Registers the main header, amount header and email field layouts with index 1 at slots 7, 8
   * and 9, and maps the country code picker id to slot 10.
   */
  companion object {
    private val sIncludes: LayoutIncludes = LayoutIncludes(11)

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(1,
          arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text"),
          intArrayOf(7, 8, 9),
          intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header, R.layout.obremex_sdk_edit_text))

      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.countryCodePicker, 10)
    }
  }
}
