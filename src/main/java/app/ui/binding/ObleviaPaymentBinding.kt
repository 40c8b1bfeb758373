/*
 * Keeps the Oblevia payment screen in step with ObleviaViewModel and starts the payment when the
 * pay button is pressed. Changes are recorded as bits in mDirtyFlags. They come from the view
 * model's down payment and remaining amount flows through onFieldChange, from the checkbox
 * listener, and from invalidateAll. requestRebind then leads to executeBindings, which takes and
 * clears the bits under the lock and updates only the views whose bits are set. The remaining
 * amount decides whether the checkbox, installment sections and divider show, and the checkbox
 * state decides whether the button is enabled. The included header, amount header and input
 * bindings get their values here and are then executed in turn.
 */
package app.ui.binding

import android.text.InputType
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import com.skydoves.powerspinner.PowerSpinnerView
import app.oblevia.ObleviaViewModel
import ui.header.HeaderData
import kotlinx.coroutines.launch
import listeners.ClickListener

/**
 * Binds the Oblevia layout from the 19 view slots filled by mapBindings. The superclass gets the
 * button, checkbox, input, plan list, spinner and phone field from slots 9, 8, 13, 18, 16 and 15.
 */
class ObleviaPaymentBinding private constructor(
  view: View, bindings: Array<Any?>
) : ObleviaFragmentBinding(null, view, bindings[9] as SDKCustomButton, bindings[8] as CheckBox,
    bindings[13] as InputFieldBinding, bindings[18] as RecyclerView, bindings[16] as PowerSpinnerView,
    bindings[15] as EditText), ClickCallback {
  /** A tick goes to the view model's checked state, and the button follows it (bit 0x20). */
  val mCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
    viewModel?.checked?.value = isChecked
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    requestRebind()
  }

  /**
   * Bits: 0x1 is the down payment flow, 0x2 the remaining amount flow, 0x8 gates reading the view
   * model's plain values, 0x10 gates passing the fragment to the header, 0x20 is the checkbox and
   * 0x40 a full rebind. executeBindings also ORs higher bits into its local copy for the
   * visibility choices. Starting at -1 sets every bit until invalidateAll in init replaces it.
   */
  var mDirtyFlags: Long = -1

  val headerBinding: MainHeaderBinding

  val amountHeaderBinding: AmountHeaderBinding

  val mInstallmentTitle: TextView

  val mInstallmentPlanContainer: LinearLayout

  val mDownPaymentLabel: TextView

  val mDivider: View

  val mObleviaPlanContainer: LinearLayout

  val mInstallmentCurrency: TextView

  /**
   * Built in init with this binding as its callback and attached to the button on a full rebind,
   * so button clicks end in onClick.
   */
  val mPlanClickListener: ClickListener?

  constructor(view: View) : this(view, mapBindings(null, view, 19, sIncludes, sViewsWithIds))

  /**
   * Each view is read from the slot array and its layout tag cleared before setRootTag.
   * invalidateAll runs last, so the first pass sees every field already assigned.
   */
  init {
    button.setTag(null)
    checkBox.setTag(null)
    // includedLayout is the superclass's input field from slot 13; registering it as a contained
    // binding ties it to this binding's lifecycle and rebinds.
    setContainedBinding(includedLayout)
    headerBinding = bindings[11] as MainHeaderBinding
    setContainedBinding(headerBinding)
    (bindings[0] as LinearLayout).setTag(null)
    amountHeaderBinding = bindings[12] as AmountHeaderBinding
    setContainedBinding(amountHeaderBinding)
    (bindings[1] as LinearLayout).setTag(null)
    // Slot 10 may be null; only when present is its view handed to SecuredByBinding.bindSecuredBy.
    bindings[10]?.let {
      SecuredByBinding.bindSecuredBy(it as View)
    }
    mInstallmentTitle = bindings[2] as TextView
    mInstallmentTitle.setTag(null)
    mInstallmentPlanContainer = bindings[3] as LinearLayout
    mInstallmentPlanContainer.setTag(null)
    mDownPaymentLabel = bindings[4] as TextView
    mDownPaymentLabel.setTag(null)
    mDivider = bindings[5] as View
    mDivider.setTag(null)
    mObleviaPlanContainer = bindings[6] as LinearLayout
    mObleviaPlanContainer.setTag(null)
    mInstallmentCurrency = bindings[7] as TextView
    mInstallmentCurrency.setTag(null)
    setRootTag(view)
    mPlanClickListener = ClickListener(this, 1, 1)
    invalidateAll()
  }

  /**
   * Nothing happens when no fragment is bound. If the payment method is null, the !! throws before
   * loading is set.
   */
  override fun onClick(sourceId: Int) {
    val fragment = this.fragment
    if (fragment != null) {
      val viewModel = fragment.O1() as ObleviaViewModel
      val paymentMethod: PaymentMethod = fragment.paymentMethod!!
      // Example: if the phone field holds "1234", the number sent is "+21234". The text is read
      // through the fragment rather than from this binding's own editText.
      val number = "+2" + (fragment.L1() as ObleviaFragmentBinding).editText.text
      // Loading is set before launching, so it shows while payWithOblevia runs. The coroutine ends
      // with the view model's scope.
      viewModel.loading.value = true
      viewModel.viewModelScope.launch {
        viewModel.payWithOblevia(paymentMethod, number)
      }
    }
  }

  /**
   * Reports pending work if this binding has any dirty bit or any of its three included bindings
   * does. The own check is under the lock because the checkbox listener and onFieldChange write
   * the same field.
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
    if (amountHeaderBinding.hasPendingBindings()) {
      return true
    }
    if (includedLayout.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with 0x40 rather than ORing them. 0x40 lies in every top-level mask in
   * executeBindings (0x4B, 0x60, 0x50 and the rest), so one pass refreshes every view. The
   * children are invalidated too.
   */
  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 64
    }
    headerBinding.invalidateAll()
    amountHeaderBinding.invalidateAll()
    includedLayout.invalidateAll()
    requestRebind()
  }

  /**
   * Local id 0 is the down payment flow and id 1 the remaining amount flow, both registered in
   * executeBindings. A change sets the matching bit, and returning true asks for a rebind; a field
   * id other than 0 is ignored.
   */
  protected override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        if (fieldId != 0) { // BR._all
          return false
        }
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
      1 -> {
        if (fieldId != 0) { // BR._all
          return false
        }
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
      2 -> {
        if (fieldId != 0) { // BR._all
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

  /**
   * No layout variables are set through this binding, so every id is reported as not handled.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  /**
   * Passes the same owner on to all three included bindings so they share this binding's
   * lifecycle.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    headerBinding.setLifecycleOwner(lifecycleOwner)
    amountHeaderBinding.setLifecycleOwner(lifecycleOwner)
    includedLayout.setLifecycleOwner(lifecycleOwner)
  }

  protected override fun executeBindings() {
    var dirtyFlags: Long
    // Snapshots the flags and clears them under the lock. A change that arrives during this pass
    // sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel: ObleviaViewModel? = this.viewModel
    val fragment: ObleviaFragment? = this.fragment
    var installmentPlanCurrency2: String? = null
    var downPaymentLabel: String? = null
    var installmentPlanE = 0.0
    var hasInstallmentPlan = false
    var installmentPlanCurrencyJava: String? = null
    var whichInstallmentPlanType = 0
    var headerViewModelGetTitle: String? = null
    var headerData: HeaderData? = null
    if (dirtyFlags and 0x4BL != 0L) {
      // Plain values are read only when a view model exists; otherwise the header and amount
      // header receive nulls below.
      if (dirtyFlags and 0x48L != 0L && viewModel != null) {
        installmentPlanCurrency2 = viewModel.formatPrice
        headerViewModelGetTitle = viewModel.currency
        headerData = viewModel.headerData
      }
      if (dirtyFlags and 0x49L != 0L) {
        val downPaymentObservable = viewModel?.downPayment
        // Registering under local id 0 ties later emissions of this flow to onFieldChange and bit
        // 0x1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, downPaymentObservable)
        val downPayment = downPaymentObservable?.value
        downPaymentLabel = downPayment?.toString()
      }
      if (dirtyFlags and 0x4AL != 0L) {
        val installmentPlanObservable = viewModel?.remainingAmount
        // Registering under local id 1 ties the remaining amount flow to bit 0x2.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, installmentPlanObservable)
        val installmentPlan = installmentPlanObservable?.value
        // A null remaining amount counts as 0.0 and marks that no plan exists.
        installmentPlanE = installmentPlan ?: 0.0
        hasInstallmentPlan = installmentPlan != null
        if (dirtyFlags and 0x4AL != 0L) {
          // 0x5400 contains the bits 0x400 and 0x1000 tested below, and 0x2A00 contains neither.
          // So both "show" checks can only be true when a plan exists.
          dirtyFlags = if (hasInstallmentPlan) {
            dirtyFlags or 0x5400L
          } else {
            dirtyFlags or 0x2A00L
          }
        }
        // Example: a remaining amount of 250.0 gives the currency string, a space and "250.0";
        // with no plan the text ends in "0.0".
        installmentPlanCurrencyJava = mInstallmentCurrency.resources.getString(
            R.string.obremex_sdk_item_installment_plan_currency_text) + " " + installmentPlanE
        whichInstallmentPlanType = if (hasInstallmentPlan) View.VISIBLE else View.GONE
      }
    }
    var isObleviaPlan = false
    // Reads the checkbox view itself, so the button ends up enabled exactly when the box is
    // ticked.
    if (dirtyFlags and 0x60L != 0L) {
      isObleviaPlan = checkBox.isChecked()
    }
    // Example: with a plan of 250.0 and a total of 100.0, the sum 350.0 is above zero, so the
    // checkbox shows. A null view model counts the total as 0.0.
    var showDownPaymentValue = dirtyFlags and 0x1000L != 0L &&
        (viewModel?.totalAmount() ?: 0.0) + installmentPlanE > 0.0
    // With a plan of 0.0 this stays false, hiding the divider and the Oblevia plan container even
    // though the installment title shows.
    var showInstallmentAmount = dirtyFlags and 0x400L != 0L && installmentPlanE > 0.0
    var installmentVisibility = 0
    var downPaymentVisibility = 0
    if (dirtyFlags and 0x4AL != 0L) {
      // With no plan both flags are forced off, which hides the checkbox, divider and plan
      // container.
      if (!hasInstallmentPlan) {
        showInstallmentAmount = false
      }
      if (!hasInstallmentPlan) {
        showDownPaymentValue = false
      }
      if (dirtyFlags and 0x4AL != 0L) {
        dirtyFlags =
            if (showInstallmentAmount) dirtyFlags or 0x100L else dirtyFlags or 0x80L
      }
      if (dirtyFlags and 0x4AL != 0L) {
        dirtyFlags =
            if (showDownPaymentValue) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
      }
      installmentVisibility = if (showInstallmentAmount) View.VISIBLE else View.GONE
      downPaymentVisibility = if (showDownPaymentValue) View.VISIBLE else View.GONE
    }
    if (dirtyFlags and 0x60L != 0L) {
      this.button.isEnabled = isObleviaPlan
    }
    // 0x40 is the flag set by invalidateAll()
    if (dirtyFlags and 0x40L != 0L) {
      // Listeners and the input's fixed settings (hint "0", label, numeric input, at most 8
      // characters) are applied only on full rebinds, not on every flow change.
      button.setOnClickListener(mPlanClickListener)
      val checkedListener = mCheckedListener
      if (checkedListener == null) {
        checkBox.setOnCheckedChangeListener(null)
      } else {
        checkBox.setOnCheckedChangeListener(checkedListener)
      }
      includedLayout.setHintText("0")
      includedLayout.setLabelText(root.resources.getString(R.string.obremex_sdk_oblevia_down_payment_hint))
      includedLayout.setInputType(InputType.TYPE_CLASS_NUMBER)
      includedLayout.maxLength = 8
    }
    // All installment visibilities and the currency text are applied together, whenever the view
    // model, the remaining amount or a full rebind is dirty.
    if (dirtyFlags and 0x4AL != 0L) {
      checkBox.setVisibility(downPaymentVisibility)
      mInstallmentTitle.setVisibility(
          whichInstallmentPlanType)
      mInstallmentPlanContainer.setVisibility(
          whichInstallmentPlanType)
      mDivider.setVisibility(installmentVisibility)
      mObleviaPlanContainer.setVisibility(installmentVisibility)
      TextViewBindingAdapter.setText(mInstallmentCurrency, installmentPlanCurrencyJava)
    }
    // The fragment bit or a full rebind pushes the fragment to the header.
    if (dirtyFlags and 0x50L != 0L) {
      headerBinding.setFragment(fragment)
    }
    if (dirtyFlags and 0x48L != 0L) {
      headerBinding.setHeaderData(headerData)
      amountHeaderBinding.setCurrencyText(headerViewModelGetTitle)
      amountHeaderBinding.setAmountText(installmentPlanCurrency2)
    }
    // A null down payment passes null as the label's text.
    if (dirtyFlags and 0x49L != 0L) {
      TextViewBindingAdapter.setText(mDownPaymentLabel, downPaymentLabel)
    }
    // Children run after their variables are set above, so they bind the new values in this same
    // pass.
    executeBindingsOn(headerBinding)
    executeBindingsOn(amountHeaderBinding)
    executeBindingsOn(includedLayout)
  }

  companion object {
    /**
     * 19 slots match mapBindings. Slot 0 hosts the two headers in slots 11 and 12, and slot 1
     * hosts the input field in slot 13.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(19)

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(0, arrayOf("obremex_sdk_main_header", "obremex_sdk_amount_header"),
          intArrayOf(11, 12),
          intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_amount_header))
      sIncludes.setIncludes(1, arrayOf("obremex_sdk_edit_text"), intArrayOf(13),
          intArrayOf(R.layout.obremex_sdk_edit_text))
      // Views found by id land in slots 14 to 18. Slots 15, 16 and 18 reach the superclass as the
      // phone field, spinner and plan list.
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.countryCodePicker, 14)
      sViewsWithIds.put(R.id.wallet_et_phone_number, 15)
      sViewsWithIds.put(R.id.offers_spinner, 16)
      sViewsWithIds.put(R.id.tv_bank_installment_plan, 17)
      sViewsWithIds.put(R.id.oblevia_plan_list, 18)
    }
  }
}
