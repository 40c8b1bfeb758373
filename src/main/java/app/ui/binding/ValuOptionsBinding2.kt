/*
 * Binds the ValU options screen's views to a ValuOptionsViewModel and its fragment. It shows or
 * hides the cash back, down payment and gift card inputs according to the ValU config, fills the
 * installments and down payment limit labels, and shows a warning when an entered amount is larger
 * than the total. It also turns a pay click into a PayValuRequest launched on the view model's
 * scope. Changes from the observed state flows and included input bindings arrive through
 * onFieldChange, which sets bits in mDirtyFlags. executeBindings takes and clears those bits under
 * a lock, recomputes only what they cover, updates the views and then runs the included bindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.attribution.SuspendWorker
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.util10.CompatUtil
import app.util6.ToastHelper as ErrorMessages
import app.valu.options.ValuOptionsViewModel
import listeners.ClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.StateFlow as ObservableConfig
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.valu.PayValuRequest
import com.obremex.obremex_sdk.data.model.request.valu.ValuSource
import com.obremex.obremex_sdk.data.model.response.Tenure
import com.obremex.obremex_sdk.data.model.response.ValuConfig
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import app.coroutines.CoroutineRunner
import callback.ClickCallback as OnClickCallback
import ui.header.HeaderData

/**
 * The private constructor receives the 14 view slots filled by mapBindings and hands the typed
 * entries to ValuOptionsBinding, so slot indices here must match sIncludes and sViewsWithIds.
 */
class ValuOptionsBinding2 private constructor(
   view: View,
   os: Array<Any?>,
) : ValuOptionsBinding(
   null,
   view,
   os[6] as SDKCustomButton?,
   os[10] as InputFieldBinding?,
   os[11] as InputFieldBinding?,
   os[9] as InputFieldBinding?,
   os[5] as TextView?,
   os[4] as TextView?,
   os[12] as TextView?,
   os[3] as TextView?,
   os[2] as TextView?,
   os[13] as GridView?,
), OnClickCallback {
   /**
    * These start null and are set to the current listeners at the end of the first full bind. A
    * later setBindingInverseListener call can then swap out the listener it previously attached.
    */
   var cashBackOldListener: TextFieldListener? = null
   var downPaymentOldListener: TextFieldListener? = null
   var giftCardOldListener: TextFieldListener? = null
   /**
    * The second argument tells the shared listener which input it serves: 0 for cash back, 1 for
    * down payment and 2 for gift card.
    */
   val cashBackListener: TextFieldListener = TextFieldListener(this, 0)
   val downPaymentListener: TextFieldListener = TextFieldListener(this, 1)
   val giftCardListener: TextFieldListener = TextFieldListener(this, 2)
   /**
    * Starts with all bits set, but the init block's invalidateAll replaces it with the single bit
    * 0x400 before any bind runs.
    */
   var mDirtyFlags = -1L
   val mainHeaderBinding: MainHeaderBinding
   /**
    * Created with this binding as callback, so pay button clicks reach onClick.
    */
   val payClickListener: ClickListener

   /**
    * Public entry point: maps the inflated hierarchy into 14 slots, resolving the includes and id
    * lookups declared in the companion object.
    */
   constructor(view: View) : this(view, mapBindings(null, view, 14, sIncludes, sViewsWithIds))

   init {
      // Clears the layout tags mapBindings used to locate these views, now that they are held in
      // typed slots.
      payButton.setTag(null)
      setContainedBinding(optionLayout1)
      setContainedBinding(optionLayout2)
      setContainedBinding(optionLayout3)
      (os[0] as NestedScrollView).setTag(null)
      (os[1] as LinearLayout).setTag(null)
      // Slot 8 is the included main header. It is registered as a contained binding like the three
      // input fields, so it takes part in pending-binding checks and lifecycle propagation.
      mainHeaderBinding = os[8] as MainHeaderBinding
      setContainedBinding(mainHeaderBinding)
      // The secured-by view is optional in the layout, so it is bound only when its slot was
      // filled.
      val securedByView: Any? = os[7]
      if (securedByView != null) {
         SecuredByBinding.bindSecuredBy(securedByView as View)
      }

      labelOne.setTag(null)
      tvLabelTwo.setTag(null)
      tvLabelThree.setTag(null)
      tvLabelFour.setTag(null)
      // Links the root view to this binding so it can be looked up from the view later.
      this.setRootTag(view)
      // The listener is built before invalidateAll, because the first executeBindings attaches it
      // to the pay button.
      payClickListener = ClickListener(this, 1, 1)
      // Sets only the initial-bind bit 0x400 and requests a rebind, so the first pass applies
      // every branch below.
      this.invalidateAll()
   }

   /** The labels under the names this binding reads them by (slot 4, slot 3 and slot 2). */
   val tvLabelTwo: TextView get() = labelTwo
   val tvLabelThree: TextView get() = labelFour
   val tvLabelFour: TextView get() = labelFive
   /**
    * Its visibility is read, not written, in executeBindings. Amount warnings appear only while
    * this label is gone.
    */
   val tvTotalGreaterThanAmount: TextView get() = labelThree

   /**
    * sourceId is not read. The only ClickListener shown is the pay button's. A null fragment makes
    * the click do nothing.
    */
   override fun onClick(sourceId: Int) {
      val fragment: ValuOptionsFragment? = this.fragment
      if (fragment != null) {
         // Without a chosen tenure, an error is shown and the method returns before loading is
         // turned on or any request is built.
         if (fragment.selectedTenure == null) {
            val message = fragment.getString(R.string.obremex_sdk_valu_error_select_tenure)
            ErrorMessages.showError(fragment, message)
            return
         }
         // O1() is cast to the options view model. That view model holds the entered amounts and
         // the loading state used below.
         val viewModel = fragment.O1() as ValuOptionsViewModel
         val paymentMethod: PaymentMethod = fragment.paymentMethod
         val paymentToken = paymentMethod.key
         val tenure: Tenure = fragment.selectedTenure!!
         // The fragment arguments must carry "mobileNumber". Otherwise the non-null assertion
         // throws before loading starts.
         val mobileNumber = fragment.arguments?.getString("mobileNumber")!!
         // Loading is switched on before the request coroutine is launched.
         viewModel.loading.updateState(null, true)
         val tenureText = tenure.tenorMonth.toString()
         // Empty fields are sent as "0.0". For example, an untouched gift card field with cash
         // back "150" gives giftCard "0.0" and cashBack "150".
         val cashBack = viewModel.cashBackText.value.ifEmpty { "0.0" }
         val giftCard = viewModel.giftCardText.value.ifEmpty { "0.0" }
         val downPayment = viewModel.downPaymentText.value.ifEmpty { "0.0" }
         // The argument order is mobile number, tenure months, gift card, cash back, down payment.
         // A tenure of 6 months is sent as "6".
         val source = ValuSource(mobileNumber, tenureText, giftCard, cashBack, downPayment)
         val request = PayValuRequest(paymentToken, source)
         // Runs on viewModelScope, so the payment work is cancelled together with the view model.
         CoroutineRunner.launch(viewModel.viewModelScope, null, SuspendWorker(viewModel, request, null, 12), 3)
      }
   }

   /**
    * Computes view values from the fragment and view model, then writes only the views whose dirty
    * bits are set. Bits 0x2, 0x4, 0x8, 0x10 and 0x80 track the observed flows. 0x200 and 0x100 are
    * tested with 0x400 for view model and fragment values, and 0x400 forces everything.
    */
   public override fun executeBindings() {
      var dirtyFlags: Long
      // Takes and clears the flags under the same lock onFieldChange uses, so a change reported
      // during this pass sets fresh bits for the next pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags
         this.mDirtyFlags = 0L
      }
      val fragment: ValuOptionsFragment? = this.fragment
      val viewModel: ValuOptionsViewModel? = this.viewModel
      var totalAmount = 0.0
      var config: ValuConfig? = null
      var cashBackValue: String? = null
      var cashBackWarningVisibility = 0
      val headerData: HeaderData?
      val hasGiftCard: Boolean
      val giftCardValue: String?
      val cashBackVisibility: Int
      val giftCardVisibility: Int
      val giftCardAmount: StateFlow<String>?
      val downPaymentVisibility: Int
      val cashBackAmount: StateFlow<String>?
      val downPaymentAmount: StateFlow<String>?
      val hasCashBack: Boolean
      val installmentsPlanVisibility: Int
      val installmentsPlanText: String?
      val downPaymentLimitText: String?
      if ((0x69eL and dirtyFlags) != 0L) {
         // Re-registering the remainingAmount flow under id 1 makes its updates come back through
         // onFieldChange as bit 0x2.
         val installmentsFlags = dirtyFlags and 0x602L
         if (installmentsFlags != 0L) {
            val installmentsPlan = if (viewModel != null) viewModel.remainingAmount else null
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, installmentsPlan)
            val installments: Double? = if (installmentsPlan != null) installmentsPlan.value as Double? else null
            val installmentsAmount = installments ?: 0.0
            installmentsPlanText = String.format(labelOne.resources.getString(R.string.obremex_sdk_pay_valu_installments_plan), installments)
            // The installments label is shown only for a positive remaining amount. A null flow
            // value counts as 0.0 and hides it.
            val hasInstallments = installmentsAmount > 0.0
            if (installmentsFlags != 0L) {
               // Bits ORed into the local copy like this record the branch taken. Of all of them,
               // only 0x4000000 and 0x1000 are read again below.
               dirtyFlags = dirtyFlags or if (hasInstallments) 1048576L else 524288L
            }
            installmentsPlanVisibility = if (hasInstallments) 0 else 8
         } else {
            installmentsPlanText = null
            installmentsPlanVisibility = 0
         }

         // The down payment flow is registered under id 2 so its edits set bit 0x4. Its value goes
         // to the input through setTextState, not into a label.
         if ((dirtyFlags and 0x604L) != 0L) {
            downPaymentAmount = if (viewModel != null) viewModel.downPaymentText else null
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, downPaymentAmount)
            if (downPaymentAmount != null) {
               val downPaymentValue: String = downPaymentAmount.value
            }
         } else {
            downPaymentAmount = null
         }

         // maxAmount and headerData are plain properties rather than flows, so they refresh only
         // when 0x200 or 0x400 is set.
         if ((dirtyFlags and 0x600L) != 0L) {
            val downPaymentLimit: Double?
            if (viewModel != null) {
               downPaymentLimit = viewModel.maxAmount
               headerData = viewModel.headerData
            } else {
               downPaymentLimit = null
               headerData = null
            }
            downPaymentLimitText = String.format(tvLabelTwo.resources.getString(R.string.obremex_sdk_pay_valu_down_payment_limit), downPaymentLimit)
         } else {
            downPaymentLimitText = null
            headerData = null
         }

         val cashBackFlags = dirtyFlags and 0x608L
         if (cashBackFlags != 0L) {
            cashBackAmount = if (viewModel != null) viewModel.cashBackText else null
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, cashBackAmount)
            cashBackValue = if (cashBackAmount != null) cashBackAmount.value else null
            // A null value counts as not empty here, so hasCashBack is false only for an empty
            // string.
            val cashBackEmpty = if (cashBackValue != null) cashBackValue.isEmpty() else false
            hasCashBack = !cashBackEmpty
            if (cashBackFlags != 0L) {
               // 0x4000000 marks a non-empty cash back. It later gates both the total amount
               // lookup and the cash back comparison.
               dirtyFlags = if (!cashBackEmpty) dirtyFlags or 0x4000000L else dirtyFlags or 0x2000000L
            }
         } else {
            cashBackAmount = null
            cashBackValue = null
            hasCashBack = false
         }

         // Same handling as cash back, using flow id 4 and bit 0x10. 0x1000 marks a non-empty gift
         // card.
         val giftCardFlags = dirtyFlags and 0x610L
         if (giftCardFlags != 0L) {
            giftCardAmount = if (viewModel != null) viewModel.giftCardText else null
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, giftCardAmount)
            giftCardValue = if (giftCardAmount != null) giftCardAmount.value else null
            val giftCardEmpty = if (giftCardValue != null) giftCardValue.isEmpty() else false
            hasGiftCard = !giftCardEmpty
            if (giftCardFlags != 0L) {
               dirtyFlags = if (!giftCardEmpty) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
            }
         } else {
            giftCardValue = null
            giftCardAmount = null
            hasGiftCard = false
         }

         // The config flow is registered under id 7, so config changes set bit 0x80.
         val configFlags = dirtyFlags and 0x680L
         if (configFlags != 0L) {
            val valuConfig = if (viewModel != null) viewModel.valuConfig else null
            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, valuConfig)
            if (valuConfig != null) {
               config = valuConfig.value as ValuConfig?
            }
            val allowCashBack: Boolean
            val allowGiftCard: Boolean
            val allowDownPayment: Boolean
            // A missing config disables all three options, which hides every input.
            if (config != null) {
               allowCashBack = config.allowCashback
               allowGiftCard = config.allowGiftCard
               allowDownPayment = config.allowDownPayment
            } else {
               allowCashBack = false
               allowGiftCard = false
               allowDownPayment = false
            }
            if (configFlags != 0L) {
               dirtyFlags = dirtyFlags or if (allowCashBack) 65536L else 32768L
            }
            if ((dirtyFlags and 0x680L) != 0L) {
               dirtyFlags = dirtyFlags or if (allowGiftCard) 16384L else 8192L
            }
            if ((dirtyFlags and 0x680L) != 0L) {
               dirtyFlags = dirtyFlags or if (allowDownPayment) 4194304L else 2097152L
            }
            // 0 is View.VISIBLE and 8 is View.GONE. With allowCashback true and allowGiftCard
            // false, the cash back input shows and the gift card input is hidden.
            cashBackVisibility = if (allowCashBack) 0 else 8
            giftCardVisibility = if (allowGiftCard) 0 else 8
            downPaymentVisibility = if (allowDownPayment) 0 else 8
         } else {
            cashBackVisibility = 0
            giftCardVisibility = 0
            downPaymentVisibility = 0
         }
      } else {
         // When nothing in 0x69e is set, these defaults are never written, because every writer
         // below checks a mask that includes one of those bits.
         giftCardAmount = null
         downPaymentLimitText = null
         headerData = null
         installmentsPlanText = null
         downPaymentAmount = null
         cashBackAmount = null
         giftCardValue = null
         cashBackVisibility = 0
         hasCashBack = false
         giftCardVisibility = 0
         downPaymentVisibility = 0
         installmentsPlanVisibility = 0
         hasGiftCard = false
      }

      // totalAmount is fetched only when a non-empty cash back or gift card needs comparing.
      // Otherwise it stays 0.0.
      if ((dirtyFlags and 0x4001000L) != 0L && viewModel != null) {
         totalAmount = viewModel.totalAmount()
      }

      // Example: cash back "500" against a total of 400.0 gives cashBackExceeds true. An empty
      // field never sets 0x4000000, so it gives false.
      var cashBackExceeds = (dirtyFlags and 0x4000000L) != 0L && cashBackValue!!.toDouble() > totalAmount
      var giftCardExceeds = (dirtyFlags and 0x1000L) != 0L && giftCardValue!!.toDouble() > totalAmount

      // The amount warnings only show while the total-amount warning is hidden
      val giftCardCheckFlags = dirtyFlags and 0x610L
      val giftCardWarningVisibility: Int
      if (giftCardCheckFlags != 0L) {
         if (!hasGiftCard) {
            giftCardExceeds = false
         }
         if (giftCardCheckFlags != 0L) {
            dirtyFlags = dirtyFlags or if (giftCardExceeds) 16777216L else 8388608L
         }
         // The gift card warning needs both an excess and a hidden (GONE) total-amount label. When
         // that label is visible, this warning stays hidden even for an excess.
         val showGiftCardWarning = giftCardExceeds && tvTotalGreaterThanAmount.visibility == 8
         if ((dirtyFlags and 0x610L) != 0L) {
            dirtyFlags = dirtyFlags or if (showGiftCardWarning) 1073741824L else 536870912L
         }
         giftCardWarningVisibility = if (showGiftCardWarning) 0 else 8
      } else {
         giftCardWarningVisibility = 0
      }

      val cashBackCheckFlags = dirtyFlags and 0x608L
      if (cashBackCheckFlags != 0L) {
         if (!hasCashBack) {
            cashBackExceeds = false
         }
         if (cashBackCheckFlags != 0L) {
            dirtyFlags = dirtyFlags or if (cashBackExceeds) 268435456L else 134217728L
         }
         // Example: cash back "500" over a total of 400.0 with tvTotalGreaterThanAmount GONE shows
         // the warning. If that label is visible, the warning is hidden.
         val showCashBackWarning = cashBackExceeds && tvTotalGreaterThanAmount.visibility == 8
         if ((dirtyFlags and 0x608L) != 0L) {
            dirtyFlags = dirtyFlags or if (showCashBackWarning) 262144L else 131072L
         }
         // cashBackWarningVisibility starts at 0 (visible) and becomes 8 only here. It is written
         // to the view only under the 0x608 mask.
         if (!showCashBackWarning) {
            cashBackWarningVisibility = 8
         }
      }

      // 0x400 marks the first full bind after invalidateAll()
      val isInitialBinding = (dirtyFlags and 0x400L) != 0L
      if (isInitialBinding) {
         // This block runs only when 0x400 is set: it wires the pay click and sets up the three
         // inputs once.
         this.payButton.setOnClickListener(this.payClickListener)
         this.optionLayout1.setLabelText(root.resources.getString(R.string.obremex_sdk_pay_valu_cash_back_account_hint))
         // Input type 2 is the numeric input class. Cash back allows 16 characters, and the other
         // two fields allow 6.
         this.optionLayout1.setInputType(2)
         this.optionLayout1.maxLength = 16
         // Attaches the two-way text listener and replaces any earlier one, which is null on the
         // first pass.
         ViewDataBinding.setBindingInverseListener(this.optionLayout1, this.cashBackOldListener, this.cashBackListener)
         this.optionLayout2.setLabelText(root.resources.getString(R.string.obremex_sdk_pay_valu_down_payment_hint))
         this.optionLayout2.setInputType(2)
         this.optionLayout2.maxLength = 6
         ViewDataBinding.setBindingInverseListener(this.optionLayout2, this.downPaymentOldListener, this.downPaymentListener)
         this.optionLayout3.setLabelText(root.resources.getString(R.string.obremex_sdk_pay_valu_gift_card_hint))
         this.optionLayout3.setInputType(2)
         this.optionLayout3.maxLength = 6
         ViewDataBinding.setBindingInverseListener(this.optionLayout3, this.giftCardOldListener, this.giftCardListener)
      }

      // Config changes drive input visibility. The down payment limit label follows the down
      // payment input's visibility.
      if ((dirtyFlags and 0x680L) != 0L) {
         this.optionLayout1.root.visibility = cashBackVisibility
         this.optionLayout2.root.visibility = downPaymentVisibility
         this.optionLayout3.root.visibility = giftCardVisibility
         this.tvLabelTwo.visibility = downPaymentVisibility
      }

      if ((dirtyFlags and 0x608L) != 0L) {
         // Hands the view model's cash back flow to the included input so typed text flows back
         // into it.
         this.optionLayout1.setTextState(cashBackAmount as MutableStateFlow<String?>?)
         this.tvLabelThree.visibility = cashBackWarningVisibility
      }

      if ((dirtyFlags and 0x604L) != 0L) {
         this.optionLayout2.setTextState(downPaymentAmount as MutableStateFlow<String?>?)
      }

      if ((dirtyFlags and 0x610L) != 0L) {
         this.optionLayout3.setTextState(giftCardAmount as MutableStateFlow<String?>?)
         this.tvLabelFour.visibility = giftCardWarningVisibility
      }

      // The header gets the fragment when 0x100 or 0x400 is set, and its header data under the
      // 0x600 mask below.
      if ((dirtyFlags and 0x500L) != 0L) {
         this.mainHeaderBinding.setFragment(fragment)
      }

      if ((dirtyFlags and 0x600L) != 0L) {
         this.mainHeaderBinding.setHeaderData(headerData)
         CompatUtil.setTextIfChanged(this.tvLabelTwo, downPaymentLimitText)
      }

      // Text and visibility are applied together, so a zero remaining amount hides the label
      // whatever its formatted text.
      if ((dirtyFlags and 0x602L) != 0L) {
         CompatUtil.setTextIfChanged(this.labelOne, installmentsPlanText)
         this.labelOne.visibility = installmentsPlanVisibility
      }

      // Stored after the setters above, so the next inverse-listener update knows which listener
      // to detach.
      if (isInitialBinding) {
         this.cashBackOldListener = this.cashBackListener
         this.downPaymentOldListener = this.downPaymentListener
         this.giftCardOldListener = this.giftCardListener
      }

      // Included bindings run last so they see the fragment, header data and text flows set in
      // this pass.
      executeBindingsOn(this.mainHeaderBinding)
      executeBindingsOn(this.optionLayout3)
      executeBindingsOn(this.optionLayout1)
      executeBindingsOn(this.optionLayout2)
   }

   /**
    * Reports pending work if this binding has dirty bits or any included binding has pending
    * bindings, checked in a fixed order.
    */
   override fun hasPendingBindings(): Boolean {
      synchronized(this) { if (this.mDirtyFlags != 0L) return true }

      return if (this.mainHeaderBinding.hasPendingBindings()) {
         true
      } else if (this.optionLayout3.hasPendingBindings()) {
         true
      } else if (this.optionLayout1.hasPendingBindings()) {
         true
      } else if (this.optionLayout2.hasPendingBindings()) {
         true
      } else {
         false
      }
   }

   public override fun invalidateAll() {
      // This assignment replaces the flags rather than ORing, leaving 0x400 as the only set bit.
      synchronized(this) { this.mDirtyFlags = 1024L }

      this.mainHeaderBinding.invalidateAll()
      this.optionLayout3.invalidateAll()
      this.optionLayout1.invalidateAll()
      this.optionLayout2.invalidateAll()
      // Schedules executeBindings instead of running it directly.
      this.requestRebind()
   }

   /**
    * Returns false for every id, so no variable can be set through this method.
    */
   override fun setVariable(variableId: Int, value: Any?): Boolean = false

   /**
    * Maps each observed source to its dirty bit, 1 shl localFieldId. Ids 1 to 4 and 7 are the
    * state flows registered in executeBindings, and 0, 5 and 6 are included input bindings. A
    * change with fieldId 0 sets the bit and returns true.
    */
   public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
         0 -> {
            obj as InputFieldBinding?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 1L
                  return true
               }
            }
         }

         // Id 1 is the remainingAmount flow. Its bit 0x2 triggers the installments label refresh.
         1 -> {
            obj as StateFlow<*>?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 2L
                  return true
               }
            }
         }

         2 -> {
            obj as StateFlow<*>?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 4L
                  return true
               }
            }
         }

         3 -> {
            obj as StateFlow<*>?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 8L
                  return true
               }
            }
         }

         4 -> {
            obj as StateFlow<*>?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 16L
                  return true
               }
            }
         }

         5 -> {
            obj as InputFieldBinding?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 32L
                  return true
               }
            }
         }

         6 -> {
            obj as InputFieldBinding?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 64L
                  return true
               }
            }
         }

         // Id 7 is the config flow. Its bit 0x80 recomputes the visibility of all three inputs.
         7 -> {
            obj as ObservableConfig<*>?
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 128L
                  return true
               }
            }
         }

         else -> {}
      }
      // Unknown ids and nonzero fieldIds mark nothing and report no change.
      return false
   }

   /**
    * Passes the owner to each included binding so their flows are observed with the same
    * lifecycle.
    */
   public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      this.mainHeaderBinding.setLifecycleOwner(lifecycleOwner)
      this.optionLayout3.setLifecycleOwner(lifecycleOwner)
      this.optionLayout1.setLifecycleOwner(lifecycleOwner)
      this.optionLayout2.setLifecycleOwner(lifecycleOwner)
   }

   companion object {
      /**
       * Sized to the 14 view slots mapBindings fills.
       */
      private val sIncludes: IncludedLayouts = IncludedLayouts(14)

      @JvmField
      val sViewsWithIds: SparseIntArray

      init {
         // Index 1 (the LinearLayout) hosts the includes: the main header goes in slot 8 and the
         // three edit text layouts in slots 9, 10 and 11.
         sIncludes.setIncludes(1, arrayOf("obremex_sdk_main_header", "obremex_sdk_edit_text", "obremex_sdk_edit_text", "obremex_sdk_edit_text"), intArrayOf(8, 9, 10, 11), intArrayOf(R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_edit_text, R.layout.obremex_sdk_edit_text, R.layout.obremex_sdk_edit_text))
         sViewsWithIds = SparseIntArray()
         // The views without binding expressions are found by id: the total-amount label goes to
         // slot 12 and the installment plan grid to slot 13.
         sViewsWithIds.put(R.id.tv_total_greater_than_amount, 12)
         sViewsWithIds.put(R.id.valu_installment_plan_list, 13)
      }
   }
}
