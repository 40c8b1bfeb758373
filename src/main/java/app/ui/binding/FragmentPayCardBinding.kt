/*
 * Binds the saved-card payment screen. The constructor maps the inflated layout into views and two
 * included header bindings. onClick then either opens the new-card screen or sends a saved-card
 * payment for the card selected in the fragment's adapter. Changes to the view model's shared
 * payment method flow arrive through onFieldChange, which sets bits in mDirtyFlags;
 * executeBindings snapshots those bits and pushes button text, header data, amounts and the
 * fragment into the views and included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to both included bindings.
 */
package app.ui.binding

import app.consent.ui.PayCardSubmitCoroutine
import app.consent.ui.WebViewModel
import app.util10.CompatUtil
import card.CreditCardType
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.ViewDataBindings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.request.card.PaySavedCardRequest
import com.obremex.obremex_sdk.data.model.request.card.SavedCardSource
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import ui.header.HeaderData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listeners.ClickListener

class FragmentPayCardBinding : PayCardBinding, ClickCallback {
  // 0x1 payment method flow, 0x2 view model, 0x4 fragment, 0x8 full rebind
  var mDirtyFlags: Long = -1

  val headerActions: HeaderActionsBinding

  val header: AmountHeaderBinding

  val addCardLayout: LinearLayout

  val payCallback: ClickListener

  val newCardCallback: ClickListener

  constructor(view: View) : this(view, ViewDataBindings.mapBindings(null, view, 11, sIncludes, sViewsWithIds))

  /**
   * The 11 slots filled by mapBindings are: 0 the scroll root, 1 the constraint layout, 2 and 3
   * linear layouts, 4 the pay button, 5 an optional secured-by view, 6 and 7 the included amount
   * and action headers, and 10 the saved-card list.
   */
  private constructor(root: View, bindings: Array<out Any?>) : super(null, root,
      bindings[4] as SDKCustomButton, bindings[10] as RecyclerView) {
    this.payButton.setTag(null)
    (bindings[0] as NestedScrollView).setTag(null)
    (bindings[1] as ConstraintLayout).setTag(null)
    this.headerActions = bindings[7] as HeaderActionsBinding
    setContainedBinding(this.headerActions)
    (bindings[2] as LinearLayout).setTag(null)
    this.header = bindings[6] as AmountHeaderBinding
    setContainedBinding(this.header)
    val includedView = bindings[5]
    // Slot 5 can be null, so the secured-by view is bound only when the layout provides it.
    if (includedView != null) {
      SecuredByBinding.bindSecuredBy(includedView as View)
    }
    this.addCardLayout = bindings[3] as LinearLayout
    this.addCardLayout.setTag(null)
    setRootTag(root)
    // listeners
    this.payCallback = ClickListener(this, 2, 1)
    this.newCardCallback = ClickListener(this, 1, 1)
    // Leaves the full-rebind bit set so the first executeBindings attaches these listeners.
    invalidateAll()
  }

  /**
   * Source 1 navigates to the new-card screen and passes the fragment's arguments along. Source 2
   * builds a PaySavedCardRequest from the selected card's token, the CVV typed in the selected
   * holder and an optional tenure, turns loading on, and submits the request in the view model's
   * scope. Any other id, a null fragment or no selected card does nothing.
   */
  override fun onClick(sourceId: Int) {
    if (sourceId != 1) {
      if (sourceId == 2) {
        val fragment = fragment
        if (fragment != null) {
          val selectedCard = if (fragment.adapter.selectedHolder != null) fragment.adapter.selectedCard else null
          if (selectedCard != null) {
            val cardType = selectedCard.creditCard
            // OMAN_NET cards are paid with the payment method's separate id
            val isOmanNet = cardType == CreditCardType.OMAN_NET
            val viewModel: WebViewModel = fragment.requireViewModel()
            val card = selectedCard
            val paymentMethod = fragment.paymentMethod
            // OMAN_NET cards use the payment method's optionalKey and all others use its key; the
            // !! throws NullPointerException when the payment method or the chosen key is null.
            val methodId = (if (isOmanNet) paymentMethod?.optionalKey else paymentMethod?.key)!!
            val cvvInput = fragment.adapter.selectedHolder?.cvvField!!
            val cvv = cvvInput.text.toString()
            val optionId = fragment.tenure
            viewModel.loading.value = true
            val source = SavedCardSource(card.token, cvv)
            // A tenure of -1 means none was chosen, so the source is sent without one.
            if (optionId != -1) {
              source.setTenure(optionId)
            }
            val request = PaySavedCardRequest(methodId, source)
            viewModel.viewModelScope.launch {
              val payment = PayCardSubmitCoroutine(viewModel, request)
              // The same card-type check that picked methodId decides which submit call runs.
              if (isOmanNet) payment.paySavedCardSubmit() else payment.paySavedCardPaySubmit()
            }
          }
        }
      }
    } else {
      val fragment = fragment
      if (fragment != null) {
        fragment.navController.navigate(R.id.navigation_open_new_card_from_pay_card, fragment.arguments)
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
          // Replaces any pending bits with 0x8; every mask tested in executeBindings includes 0x8,
          // so this still refreshes every view.
          mDirtyFlags = 0x8L
    }
    header.invalidateAll()
    headerActions.invalidateAll()
    requestRebind()
  }

  /**
   * Reports pending work if this binding or either included header has any.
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
    if (headerActions.hasPendingBindings()) {
              return true
        }
    return false
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    header.setLifecycleOwner(lifecycleOwner)
    headerActions.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Accepts no variable id, so viewModel and fragment are not set through this method.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelPaymentMethod(`object` as StateFlow<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only the whole-object change id 0 marks the payment-method bit; any other field id is reported
   * as unhandled.
   */
  private fun onChangeViewModelPaymentMethod(changed: StateFlow<*>?, fieldId: Int): Boolean {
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

  public override fun executeBindings() {
    val dirtyFlags: Long
    // Reading and clearing the flags under the lock keeps any change that arrives while the views
    // are written for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = viewModel
    val fragment = fragment
    // 0xb covers payment-method, view-model and full-rebind changes, the cases that affect the
    // button text.
    val flag1 = dirtyFlags and 0xbL

    var returnable = false
    var headerData: HeaderData? = null
    var currency: String? = null
    var buttonText: String? = null
    var amount: String? = null
    var hasHeaderData = false

    if (flag1 != 0L) {
      currency = viewModel?.currency
      val paymentMethodFlow = viewModel?.sharedPaymentMethod

      // Registers the flow in slot 0, the localFieldId that onFieldChange routes to
      // onChangeViewModelPaymentMethod.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, paymentMethodFlow)
      val methodAmount = viewModel?.formatPrice

      // Text is built only when both amount and currency exist. For example, amount "12.500" and
      // currency "USD" give the prefix string followed by "12.500 USD"; if either is null,
      // buttonText stays null.
      if (methodAmount != null && currency != null) {
        val buttonPrefix = payButton.getResources().getString(R.string.obremex_sdk_pay_card_button_txt).plus(methodAmount)
        buttonText = buttonPrefix.plus(" ").plus(currency)
      }

      if ((dirtyFlags and 0xaL) != 0L) {
        if (viewModel != null) {
          headerData = viewModel.headerData
          amount = viewModel.formatPrice
        }
        if (headerData != null) {
          returnable = headerData.returnable
          hasHeaderData = true
        }
      }
    }

    // Click listeners never change, so they are attached only on a full rebind.
    if ((dirtyFlags and 0x8L) != 0L) {
      this.payButton.setOnClickListener(this.payCallback)
      this.addCardLayout.setOnClickListener(this.newCardCallback)
    }

    if (flag1 != 0L) {
      CompatUtil.setTextIfChanged(this.payButton, buttonText)
    }

    if ((dirtyFlags and 0xaL) != 0L) {
      headerActions.setHeaderData(headerData)
      header.setCurrencyText(currency)
      header.setAmountText(amount)
    }

    if ((dirtyFlags and 0xcL) != 0L) {
      headerActions.setFragment(fragment)
    }

    // Included bindings run after this binding has pushed their new values.
    executeBindingsOn(header)
    executeBindingsOn(headerActions)
  }

  /**
   * Describes the 11 binding slots: the action header layout is registered with index 1 at slot 7
   * and the amount header with index 2 at slot 6. sViewsWithIds maps the select-card label, edit
   * label and saved-card list ids to slots 8, 9 and 10.
   */
  companion object {
    @JvmField
    val sIncludes: Any = ViewDataBindings.includedLayouts(11,
        1,
        arrayOf("obremex_sdk_fragment_header_actions"),
        intArrayOf(7),
        intArrayOf(R.layout.obremex_sdk_fragment_header_actions))

    @JvmField
    val sViewsWithIds: SparseIntArray

    init {
      ViewDataBindings.addIncludes(sIncludes, 2,
          arrayOf("obremex_sdk_amount_header"),
          intArrayOf(6),
          intArrayOf(R.layout.obremex_sdk_amount_header))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.pay_card_tv_select_card, 8)
      sViewsWithIds.put(R.id.pay_card_tv_edit, 9)
      sViewsWithIds.put(R.id.rv_saved_cards, 10)
    }
  }
}
