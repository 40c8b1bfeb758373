/*
 * Feeds the order confirmation screen's list: each item's type picks one of five row layouts, each
 * with a custom component view that receives that item's matching sub-model. Callbacks, the
 * localized strings map and the guest flag are given at construction and stored in view holders
 * when they are created. Binding then only reads the item at the position and hands its sub-model,
 * with the holder's stored values, to setupView. List updates go through ListAdapter, which diffs
 * submitted lists with DiffCalculator.
 */
package orderconfirmation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ui2.OrderThanksCallBack
import app.checkout.ui2.OrderThanksViewHolder
import app.contactcustomer.ContactCustomerCallBack
import app.contactcustomer.ContactCustomerViewHolder
import app.ui.cards.CardViewHolder
import com.lcw.feature.checkout.presentation.orderconfirmation.component.carbonfoot.CarbonFootPrintComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.component.contactcustomer.ContactCustomerComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.component.ordersummary.OrderSummaryComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.component.orderthanks.OrderThanksComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.component.payattention.PayAttentionComponentView
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel
import app.locale.LocalizedStrings
import ordersummary.OrderSummaryCallBack
import ordersummary.OrderSummaryViewHolder
import com.belrator.android.R
import app.view.binding.EmptyItemBinding as ItemEmptyProductBinding
import com.belrator.android.databinding.ItemOrderConfirmationCarbonFootBinding
import com.belrator.android.databinding.ItemOrderConfirmationContactCustomerBinding
import com.belrator.android.databinding.ItemOrderConfirmationPayAttentionBinding
import com.belrator.android.databinding.ItemOrderConfirmationSummaryBinding
import com.belrator.android.databinding.ItemOrderConfirmationThanksBinding

/**
 * Strings are keyed by string resource id and the map is fixed for the adapter's life, so texts
 * taken at construction are not refreshed later.
 */
class OrderConfirmationAdapter(
    private val summaryCallBack: OrderSummaryCallBack,
    private val thanksCallBack: OrderThanksCallBack,
    private val contactCallBack: ContactCustomerCallBack,
    private val strings: Map<Int, String>,
    private val isGuest: Boolean
) : ListAdapter<OrderConfirmationUiModel, RecyclerView.ViewHolder>(
    DiffCalculator()
) {

    /**
     * The screen's form: the screen answers the taps of all three rows; the thanks row's texts and
     * the guest flag are read as the screen's adapter factory (OrderConfirmationLambda, kind 1)
     * reads them.
     */
    constructor(fragment: OrderConfirmationFragment, strings: LocalizedStrings) : this(
        fragment,
        fragment,
        fragment,
        listOf(
            R.string.firstToKnowAboutDiscounts,
            R.string.freeShippingOnFirstPurchase,
            R.string.ableToCashOnDelivery,
            R.string.confirmEmailForOrderNotificationInfo,
            R.string.verifyLowerCase,
            R.string.emailHasBeenSentMessage,
            R.string.emailHasBeenSentTitle,
            R.string.wordWithColon,
        ).associateWith { strings.getString(it) },
        fragment.authManager.getCustomer().isGuest
    )

    /** The screen's view state, as the screen hands it on from its view model. */
    var categoryClickAction: OrderConfirmationViewState? = null

    /**
     * The returned number must match a case in onCreateViewHolder; for example, an item whose type
     * has viewType 2 becomes a summary row, while any unmatched value, such as 3, gets the empty
     * row.
     */
    override fun getItemViewType(position: Int) = getItem(position).orderConfirmationType.viewType

    /**
     * Dispatch is by holder class, not view type, so the empty CardViewHolder row falls through to
     * the else branch and is left unbound.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is OrderThanksViewHolder -> onOrderConfirmation(
            holder,
            position
        )
        is OrderSummaryViewHolder -> onOrderSummary(
            holder,
            position
        )
        is CarbonFootViewHolder -> onCarbonFoot(
            holder,
            position
        )
        is PayAttentionViewHolder -> onPayAttention(
            holder,
            position
        )
        is ContactCustomerViewHolder -> onContactCustomer(
            holder,
            position
        )
        else -> {}
    }

    @SuppressLint("SetTextI18n")
    private fun onContactCustomer(holder: ContactCustomerViewHolder, position: Int) {
        // Each item carries several sub-models and this row uses only contactCustomerUiModel; the
        // binding's root must be a ContactCustomerComponentView or the cast throws
        // ClassCastException.
        val contactCustomerUiModel = getItem(position).contactCustomerUiModel
        (holder.binding.root as ContactCustomerComponentView)
            .setupView(
                uiModel = contactCustomerUiModel,
                contactCustomerCallBack = holder.contactCustomerCallBack
            )
    }

    @SuppressLint("SetTextI18n")
    private fun onOrderConfirmation(holder: OrderThanksViewHolder, position: Int) {
        // Texts, callback and the first flag come from the holder, set once in onCreateViewHolder,
        // so rebinding a recycled holder reuses them.
        val orderConfirmation = getItem(position).orderThanksUiModel
        (holder.params.root as OrderThanksComponentView).setupView(
            strings = holder.strings,
            orderThanksUiModel = orderConfirmation,
            isFirst = holder.isFirst,
            orderThanksCallBack = holder.orderThanksCallBack
        )
    }

    private fun onPayAttention(holder: PayAttentionViewHolder, position: Int) {
        // Only the payment attention sub-model is needed; this row takes no callback or strings.
        val payAttentionUiModel = getItem(position).paymentAttentionUiModel
        (holder.binding.root as PayAttentionComponentView)
            .setupView(
                payAttentionUiModel = payAttentionUiModel
            )
    }

    private fun onCarbonFoot(holder: CarbonFootViewHolder, position: Int) {
        // Like the pay attention row, this row gets no callback, only its sub-model passed to the
        // component view.
        val carbonFootPrintUiModel = getItem(position).carbonFootPrintUiModel
        (holder.binding.root as CarbonFootPrintComponentView)
            .setupView(
                carbonFootPrint = carbonFootPrintUiModel
            )
    }

    private fun onOrderSummary(holder: OrderSummaryViewHolder, position: Int) {
        // The summary row gets the same strings map as the thanks row, stored in its holder, plus
        // the summary callback.
        val createdUiModel = getItem(position).orderConfirmationSummaryUiModel
        (holder.binding.root as OrderSummaryComponentView)
            .setupView(
                summaryUiModel = createdUiModel,
                orderSummaryCallBack = holder.orderSummaryCallBack,
                strings = holder.strings
            )
    }

    /**
     * Holders are built per view type, and every layout is inflated with attachToParent false
     * because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Type 2 is the summary row; its holder keeps summaryCallBack and strings for
            // onOrderSummary to pass on.
            2 -> {
                OrderSummaryViewHolder(
                    binding = ItemOrderConfirmationSummaryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    orderSummaryCallBack = summaryCallBack,
                    strings = strings
                )
            }
            // Type 1 is the thanks row; isGuest goes in as isFirst, so a guest customer's thanks
            // row gets isFirst true.
            1 -> {
                OrderThanksViewHolder(
                    params = ItemOrderConfirmationThanksBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    strings = strings,
                    orderThanksCallBack = thanksCallBack,
                    isFirst = isGuest
                )
            }
            // Types 4 and 5 need only a binding, matching their bind methods, which pass no
            // callback.
            4 -> {
                CarbonFootViewHolder(
                    binding = ItemOrderConfirmationCarbonFootBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            5 -> {
                PayAttentionViewHolder(
                    binding = ItemOrderConfirmationPayAttentionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // Type 6 keeps contactCallBack in the holder, which onContactCustomer later reads
            // back.
            6 -> {
                ContactCustomerViewHolder(
                    binding = ItemOrderConfirmationContactCustomerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    contactCustomerCallBack = contactCallBack
                )
            }

            else -> CardViewHolder(
                ItemEmptyProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ).root
            )
        }
}
