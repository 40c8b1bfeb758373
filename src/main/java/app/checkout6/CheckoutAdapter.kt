/*
 * Renders the checkout screen as a RecyclerView list in which each CheckoutUiModel item becomes
 * one checkout section, chosen by its checkoutComponentType. getItemViewType reads that type's
 * viewType number. onCreateViewHolder turns the number into an inflated binding and a matching
 * holder, wired with the callbacks given to the constructor. The full bind casts each holder's
 * root to its component view and passes it the item's matching sub-model. The payload overload
 * refreshes parts of the personal number and credit card sections without a full bind, and list
 * updates run through ListAdapter with DIFF_UTIL.
 */
package app.checkout6

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.agreement.AgreementCallback
import app.checkout.agreement.AgreementViewHolder
import app.checkout.delivery.DeliveryAddressCallback
import app.checkout.delivery.DeliveryAddressViewHolder
import app.checkout.deliverytype.DeliveryTypeCallback
import app.checkout.deliverytype.DeliveryTypeViewHolder
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout.paymentmethod.PaymentMethodCallback
import app.checkout.paymenttype.PaymentTypeViewHolder
import app.locale.LocalizedStrings
import app.masterpass.MasterPassCallback
import app.masterpass.MasterPassCreditCardViewHolder
import app.ui.cards.CardViewHolder
import app.validation.TextFieldValidator
import app.view.PageView
import app.view.CreditCardViewHolder
import callback.ValueCallback
import callback.DeliveryInformationViewHolder
import checkout.callback.BankSelectionCallback
import checkout.callback.BankSelectionViewHolder
import checkout.personalnumber.PersonalNumberCallback
import checkout.personalnumber.PersonalNumberViewHolder
import com.lcw.feature.checkout.presentation.checkout.component.agreement.AgreementComponentView
import com.lcw.feature.checkout.presentation.checkout.component.bankselection.BankSelectionComponentView
import com.lcw.feature.checkout.presentation.checkout.component.creditcard.CreditCardComponentView
import com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress.DeliveryAddressComponentView
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView
import com.lcw.feature.checkout.presentation.checkout.component.deliverytype.DeliveryTypeComponentView
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import com.lcw.feature.checkout.presentation.checkout.component.paymenttype.PaymentTypeComponentView
import com.lcw.feature.checkout.presentation.checkout.component.paymenttypewarning.PaymentTypeWarningComponentView
import com.lcw.feature.checkout.presentation.checkout.component.personalnumber.PersonalNumberComponentView
import app.view.binding.EmptyItemBinding
import com.belrator.android.databinding.ItemCheckoutAgreementBinding
import com.belrator.android.databinding.ItemCheckoutCreditCardBinding
import com.belrator.android.databinding.ItemCheckoutDeliveryAddressBinding
import com.belrator.android.databinding.ItemCheckoutDeliveryInfoBinding
import com.belrator.android.databinding.ItemCheckoutLoanBankSelectionBinding
import com.belrator.android.databinding.ItemCheckoutMasterpassBinding
import com.belrator.android.databinding.ItemCheckoutPaymentTypeBinding
import com.belrator.android.databinding.ItemCheckoutPaymentTypeWarningBinding
import com.belrator.android.databinding.ItemChekcoutDeliveryTypeBinding
import com.belrator.android.databinding.ItemPersonalNumberBinding
import payment.warning.PaymentTypeWarningViewHolder

/**
 * The constructor arguments are only stored. onCreateViewHolder passes each callback into the
 * holder for its section, and deliveryInfoCallback, stringResourceManager and tcNoValidator are
 * also read again during binding.
 */
class CheckoutAdapter(
    private val deliveryTypeCallback: DeliveryTypeCallback,
    private val deliveryAddressCallback: DeliveryAddressCallback,
    private val paymentTypeCallback: PaymentMethodCallback,
    private val bankSelectionCallback: BankSelectionCallback,
    private val agreementCallback: AgreementCallback,
    private val deliveryInfoCallback: ValueCallback,
    private val creditCardCallback: PageView,
    private val masterPassCallback: MasterPassCallback,
    private val personalNumberCallback: PersonalNumberCallback,
    private val stringResourceManager: LocalizedStrings,
    private val tcNoValidator:TextFieldValidator
) : ListAdapter<CheckoutUiModel, RecyclerView.ViewHolder>(DIFF_UTIL) {
        /**
         * The view type is the number the item's component type carries, so onCreateViewHolder
         * needs a branch for that number. An unmatched number yields the empty CardViewHolder,
         * which the full bind then leaves untouched.
         */
        override fun getItemViewType(position: Int): Int = getItem(position).checkoutComponentType.viewType
        /**
         * Full bind: the branch is picked by the holder's class, not by the view type, and each
         * branch passes one sub-model of the item at position to the component view. Inside
         * holder.run, names such as callback, stringResources and pageView resolve against the
         * holder before the adapter.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is DeliveryTypeViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val deliveryTypeUi = checkoutData.deliveryTypeUiModel
                    // The cast needs this holder's binding root to be a DeliveryTypeComponentView,
                    // or it throws ClassCastException. The same holds for the cast in every branch
                    // below.
                    val view = binding.root as DeliveryTypeComponentView
                    view.bind(deliveryTypeUi, callback, stringResources)
                }
                is DeliveryAddressViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val deliveryAddressUiModel = checkoutData.deliveryAddressUiModel
                    val isSameInvoiceChecked = deliveryAddressUiModel.isSameInvoiceAddressChecked
                    val view = binding.root as DeliveryAddressComponentView
                    view.bind(deliveryAddressUiModel,callback)

                    // The callback fires on every bind where the flag is true, including rebinds
                    // after scrolling and full-bind fallbacks, so onSameInvoiceAddressChecked may
                    // run many times for one checked state.
                    if (isSameInvoiceChecked) {
                        callback.onSameInvoiceAddressChecked()
                    }
                }
                is DeliveryInformationViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val deliveryInfoItem = checkoutData.deliveryInformationUiModel
                    // The last argument to bind comes from the delivery address sub-model's
                    // isBillingAddressSelectable, so this section reads two sub-models of the same
                    // item.
                    val isDeliveryTypeChoosen =checkoutData.deliveryAddressUiModel.isBillingAddressSelectable
                    val view = binding.root as DeliveryInformationComponentView
                    view.bind(deliveryInfoItem,stringResourceManager,deliveryInfoCallback,isDeliveryTypeChoosen)
                }
                is PaymentTypeViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val cod = checkoutData.paymentTypeUiModel
                    val view = binding.root as PaymentTypeComponentView
                    view.bind(cod,callback)
                }
                is BankSelectionViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val ln = checkoutData.loanBankSelectionUiModel

                    val view = binding.root as BankSelectionComponentView
                    // tcNoValidator reaches this section twice: once through the holder's
                    // constructor and again here in bind.
                    view.bind(ln,callback,tcNoValidator)
                }
                is PaymentTypeWarningViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val warningUiModel = checkoutData.paymentTypeWarningUiModel
                    val view = binding.root as PaymentTypeWarningComponentView
                    // This section gets no callback, only its model and the localized strings.
                    view.bind(warningUiModel,stringResourceManager)
                }
                is AgreementViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val agreementUiModel = checkoutData.agreementUiModel
                    val view = binding.root as AgreementComponentView
                    view.bind(agreementUiModel,stringResources,agreementCallBack)
                }
                is PersonalNumberViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val personalNumberUiModel = checkoutData.personalNumberUiModel
                    val view = binding.root as PersonalNumberComponentView
                    // setListener runs before bindUiModel, so the view already has its listener
                    // when the model's state is applied.
                    view.setListener(callBack)
                    view.bindUiModel(personalNumberUiModel)
                }
                is CreditCardViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val creditCardItem = checkoutData.creditCardUiModel
                    val view = binding.root as CreditCardComponentView
                    view.bind(creditCardItem, pageView)
                }

                is MasterPassCreditCardViewHolder -> holder.run {
                    val checkoutData = getItem(position)
                    val masterPassCreditCartUiModel = checkoutData.masterPassCreditCardUIModel
                    val view = binding.root as MasterPassCreditCardComponentView
                    view.bindUiModel(masterPassCreditCartUiModel,callback)
                }
                else -> Unit
            }
        }

        /**
         * Every binding is inflated against parent with attachToParent false: RecyclerView
         * attaches the item view itself, while the parent still supplies the root's layout params.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            // view type values of the checkout components
            when (viewType) {
                // Only this branch compares against a CheckoutComponentType constant. The others
                // match literal numbers, which must equal the viewType values that getItemViewType
                // returns for those sections, or those items fall through to the empty holder.
                CheckoutComponentType.CHECKOUT_DELIVERY_TYPE.viewType -> {
                    val binding = ItemChekcoutDeliveryTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DeliveryTypeViewHolder(binding, deliveryTypeCallback,stringResourceManager)
                }
                4 -> {
                    val binding = ItemCheckoutPaymentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PaymentTypeViewHolder(binding, paymentTypeCallback)
                }
                9 -> {
                    val binding = ItemCheckoutLoanBankSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    BankSelectionViewHolder(binding, bankSelectionCallback,tcNoValidator)
                }
                5 -> {
                    val binding = ItemCheckoutPaymentTypeWarningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PaymentTypeWarningViewHolder(binding,stringResourceManager)
                }
                10 -> {
                    val binding = ItemCheckoutMasterpassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    MasterPassCreditCardViewHolder(binding,masterPassCallback)
                }
                6 -> {
                    val binding = ItemCheckoutAgreementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    AgreementViewHolder(binding, agreementCallback,stringResourceManager)
                }
                2 -> {
                    val binding = ItemCheckoutDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DeliveryAddressViewHolder(binding, deliveryAddressCallback)
                }
                3 -> {
                    val binding = ItemCheckoutDeliveryInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    DeliveryInformationViewHolder(binding, deliveryInfoCallback,stringResourceManager)
                }
                7 -> {
                    val binding = ItemPersonalNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    PersonalNumberViewHolder(binding, personalNumberCallback)
                }
                8 -> {
                    val binding = ItemCheckoutCreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    CreditCardViewHolder(binding, creditCardCallback)
                }
                else -> {
                    val binding = EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    CardViewHolder(binding.root)
                }
            }

        /**
         * Partial bind. RecyclerView passes an empty payload list when a change carries no
         * payload. DIFF_UTIL does not override getChangePayload, so changes found by submitList
         * arrive empty and take the full bind. Non-empty lists come from item change notifications
         * that pass the string keys below, and several keys can arrive in one list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

            if(payloads.isEmpty())
                onBindViewHolder(holder, position)
            else when (holder) {
                is PersonalNumberViewHolder -> {
                    // The response payload is checked first, then the checkbox payload. If one
                    // update carries both personal number payloads, both branches run.
                    if (payloads.contains("PAYLOAD_PERSONAL_NUMBER_RESPONSE_RECEIVED")) {
                        val personalNumberUiModel = getItem(position).personalNumberUiModel
                        val isPersonalNumberVerified = personalNumberUiModel.isValid
                        val binding = (holder.binding.root as PersonalNumberComponentView).binding
                        with(binding) {
                            // Verified: the input area and first price text leave the layout, the
                            // brand text hides but keeps its space, and the description and
                            // campaign list show. Not verified: only the brand and description
                            // text are switched back, and the other three views keep whatever
                            // visibility they last had.
                            if (isPersonalNumberVerified) {
                                inputContainer.visibility = View.GONE
                                brandText.visibility = View.INVISIBLE
                                descriptionText.visibility = View.VISIBLE
                                campaignList.visibility = View.VISIBLE
                                firstPriceText.visibility = View.GONE
                            } else {
                                brandText.visibility = View.VISIBLE
                                descriptionText.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Worked cases: [CHECKBOX_CHANGED] runs only this block. [RESPONSE_RECEIVED]
                    // runs the block above, and the else-if then skips the full bind. A list
                    // holding neither key, such as [INSTALLMENT_CHANGED], skips both blocks and
                    // takes the full bind.
                    if (payloads.contains("PAYLOAD_PERSONAL_NUMBER_CHECKBOX_CHANGED")) {
                        val personalNumberUiModel = getItem(position).personalNumberUiModel
                        val isChecked = personalNumberUiModel.isChecked
                        val personalNumberComponent = (holder.binding.root as PersonalNumberComponentView)
                        val checkBox = personalNumberComponent.binding.quickLookImage as CompoundButton
                        // The listener is detached while isChecked is set, so the programmatic
                        // change does not reach it as if the user had toggled the box. It is then
                        // reattached as the component's inputHelper. The cast requires
                        // quickLookImage to be a CompoundButton.
                        checkBox.setOnCheckedChangeListener(null)
                        checkBox.isChecked = isChecked
                        checkBox.setOnCheckedChangeListener(personalNumberComponent.inputHelper)
                    } else if (!payloads.contains("PAYLOAD_PERSONAL_NUMBER_RESPONSE_RECEIVED")) onBindViewHolder(holder, position)
                }
                is CreditCardViewHolder -> {
                    // Only the installment list is pushed to the component. A payload list without
                    // this key takes the full bind instead.
                    if (payloads.contains("PAYLOAD_INSTALLMENT_CHANGED")) {
                        val creditCardUi = getItem(position).creditCardUiModel
                        val spinnerItems = creditCardUi.installmentList
                        val binding = (holder.binding.root as CreditCardComponentView)
                        binding.setInstallmentsToAdapter(spinnerItems)
                    } else onBindViewHolder(holder, position)
                }
                else -> onBindViewHolder(holder, position)
            }

        }

        private companion object {
            /**
             * Items count as the same row when their component types are equal. If the list holds
             * two items of one type, DiffUtil cannot tell those rows apart.
             */
            private val DIFF_UTIL = object : DiffUtil.ItemCallback<CheckoutUiModel>() {
                override fun areItemsTheSame(old: CheckoutUiModel, new: CheckoutUiModel): Boolean =
                    old.checkoutComponentType == new.checkoutComponentType

                // Contents are compared with CheckoutUiModel's equals. Returning true skips
                // rebinding that row, so a field left out of equals never refreshes its view
                // through submitList.
                override fun areContentsTheSame(old: CheckoutUiModel, new: CheckoutUiModel): Boolean =
                    old == new
            }
        }
    }
