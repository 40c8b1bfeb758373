/*
 * Renders the checkout payment step: it inflates its layout once, collects the required child
 * views into an OrderDetailBinding2, and bind then drives every view from a PaymentTypeUiModel.
 * bind sets the selected-type header, a balance list shown only for an active WALLET or GIFT_CARD
 * selection, the gift card checkbox through setGiftCardUI, the loan message, and a fresh payment
 * type adapter. The gift card listener is cleared in setGiftCardUI before the checkbox state is
 * written and attached again at the end of bind, so setting the state never reports a user choice.
 * When exactly one payment type is offered and the gift card is unavailable or cannot be clicked,
 * the first row is clicked automatically after layout.
 */
package com.lcw.feature.checkout.presentation.checkout.component.paymenttype

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.view.binding.OrderDetailBinding2
import app.checkout.paymentmethod.PaymentMethodCallback
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeUiModel
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import brirodex.BriroDexAdapter
import app.checkout6.ProviderFactory as CheckoutAdapter
import textutil.htmlTextParse
import viewext.setTextOrGone
import viewext.setTextViewDrawable
import views.ViewLookup as ViewFinder

class PaymentTypeComponentView(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init and read by bind, setGiftCardUI and performFirstItemClick.
     */
    val binding: OrderDetailBinding2

    companion object{
        /**
         * Used as adapter position 0, the first row of the payment type list.
         */
        const val defaultFlag = 0

        /** Clicks the first row of [view]'s payment type list, once laid out (app.dispatch7.DispatchTask kind 9). */
        @JvmStatic
        fun performFirstItemClick(view: PaymentTypeComponentView) {
            // If no view holder exists yet at position 0, the safe-call chain stops and nothing is
            // clicked.
            view.binding.rvPaymentType.findViewHolderForAdapterPosition(defaultFlag)?.itemView?.performClick()
        }
    }

    init {
        // Attaches the inflated children to this view so that findChildView can find them below.
        LayoutInflater.from(context).inflate(R.layout.view_payment_type, this)
        // Gerekli view bulunamazsa kaynak adıyla hata fırlat
        fun <T : View> requireView(id: Int): T = ViewFinder.findChildView<T>(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val cbGiftCard = requireView<LcwCheckBox>(R.id.cbGiftCard)
        val clPaymentTypeContent = requireView<LcwConstraintLayout>(R.id.clPaymentTypeContent)
        // Kept only for the presence check: a missing view throws with its resource name during
        // construction.
        requireView<LcwConstraintLayout>(R.id.clPaymentTypeImage)
        val clPaymentTypeTitle = requireView<LcwConstraintLayout>(R.id.clPaymentTypeTitle)
        val ivSelectPaymentTypeView = requireView<LcwImageView>(R.id.ivSelectPaymentTypeView)
        val briroDexLine = requireView<LcwView>(R.id.briroDexLine)
        val briroDexWarningParent = requireView<LcwConstraintLayout>(R.id.briroDexWarningParent)
        val rvBriroDex = requireView<LcwRecyclerView>(R.id.rvBriroDex)
        val rvPaymentType = requireView<LcwRecyclerView>(R.id.rvPaymentType)
        val tvGiftCardDescription = requireView<LcwTextView>(R.id.tvGiftCardDescription)
        val tvLoanPaymentMessage = requireView<LcwTextView>(R.id.tvLoanPaymentMessage)
        val tvPaymentType = requireView<LcwTextView>(R.id.tvPaymentType)
        val tvPaymentTypeCount = requireView<LcwTextView>(R.id.tvPaymentTypeCount)
        val tvPaymentTypeTitle = requireView<LcwTextView>(R.id.tvPaymentTypeTitle)
        val tvSelectPaymentType = requireView<LcwTextView>(R.id.tvSelectPaymentType)
        requireView<LcwView>(R.id.viewLine)
        // Arguments are positional and must follow the OrderDetailBinding2 constructor order.
        binding = OrderDetailBinding2(
            this,
            cbGiftCard,
            clPaymentTypeContent,
            clPaymentTypeTitle,
            ivSelectPaymentTypeView,
            briroDexLine,
            briroDexWarningParent,
            rvBriroDex,
            rvPaymentType,
            tvGiftCardDescription,
            tvLoanPaymentMessage,
            tvPaymentType,
            tvPaymentTypeCount,
            tvPaymentTypeTitle,
            tvSelectPaymentType
        )
    }

    /**
     * Sets the gift card checkbox and its description text and visibility, with the visibility
     * rules applied in order so that later ones override earlier ones.
     */
    private fun setGiftCardUI(model: PaymentTypeUiModel) {
        val isClicked = model.isGiftCardChecked
        val message = model.unavailableGiftCardMessage
        // Removing the listener first keeps the isChecked write on the next line from calling
        // onGiftCardChecked; bind attaches a new listener only after this method returns.
        binding.cbGiftCard.setOnCheckedChangeListener(null)
        binding.cbGiftCard.isChecked = isClicked
        // Kart seçilebilirse enable
        binding.cbGiftCard.isClickable = model.isGiftCardClickable
        // Hediye Kartı mesajı logic
        if (model.isGiftCardChecked)
            // A checked card shows the usage message and an unchecked one shows the unavailable
            // message; both are parsed as HTML.
            binding.tvGiftCardDescription.text = htmlTextParse(model.giftCardUsageMessage)
        else binding.tvGiftCardDescription.text = htmlTextParse(message)
        // Eğer atanabilirse işaretleme view visible ve text set etme
        if (model.availableGiftCard) {
            binding.cbGiftCard.apply {
                visibility = View.VISIBLE
                text = model.availableGiftCardMessage
            }
            // For an available card, the description follows the checkbox: it is shown only while
            // the box is checked.
            binding.tvGiftCardDescription.visibility =
                if (binding.cbGiftCard.isChecked) View.VISIBLE else View.GONE
            // Eğer tıklanamaz ama atanabilir ise hint göster
            if (!model.isGiftCardClickable) {
                // This overrides the rule above. For example, with available true, checked true
                // and clickable false, the description stays visible but its text becomes the
                // unavailable message instead of the usage message set earlier.
                binding.tvGiftCardDescription.visibility = View.VISIBLE
                binding.tvGiftCardDescription.text = htmlTextParse(message)
            }
        } else {
            // When no card can be applied, the checkbox and the description are both hidden.
            binding.cbGiftCard.visibility = View.GONE
            binding.tvGiftCardDescription.visibility = View.GONE
            binding.tvGiftCardDescription.text = message
        }
    }

    fun bind(paymentType: PaymentTypeUiModel, paymentTypeCallBack: PaymentMethodCallback) {
        val paymentTypeUiModel = paymentType.paymentType
        val giftCardUsage = paymentType.giftCardUsageMessage
        val paymentTypeList = paymentType.paymentTypeList
        val paymentMethod = paymentType.paymentMethodUiModel
        val firstPaymentMethod = paymentMethod.type
        val selectedFirstPaymentType = paymentMethod.type
        // The count shows only while no payment type is selected, and the selected-type icon and
        // label show only when one is.
        binding.tvPaymentTypeCount.isVisible = firstPaymentMethod.isEmpty()
        binding.ivSelectPaymentTypeView.isVisible = selectedFirstPaymentType.isNotEmpty()
        binding.tvPaymentType.isVisible = selectedFirstPaymentType.isNotEmpty()
        if (selectedFirstPaymentType == "WALLET")
            // Only the WALLET selection gets this drawable; other types keep whatever drawable the
            // view already had.
            binding.tvPaymentType.setTextViewDrawable(R.drawable.ic_lcw_money_24x24)
        // Ödeme yöntemi aktif mi?
        val isGiftCardChecked = paymentMethod.isActive
        // LCW MONEY ve Hediye Kartı açıklaması görünüyor ise burada map
        val briroDexData = when {
            // An inactive method shows no balance rows. Otherwise WALLET shows briroDexList, and
            // GIFT_CARD with a non-empty usage message shows that message as a single row; any
            // other case shows nothing.
            !isGiftCardChecked -> emptyList()
            selectedFirstPaymentType == "WALLET" -> paymentType.briroDexList
            selectedFirstPaymentType == "GIFT_CARD" && giftCardUsage.isNotEmpty() -> listOf(
                giftCardUsage
            )

            else -> emptyList()
        }
        //Eğer bakiye varsa
        if (briroDexData.isNotEmpty()) {
            // The warning block and its divider line appear only when there are rows to list.
            binding.briroDexWarningParent.visibility = View.VISIBLE
            binding.briroDexLine.visibility = View.VISIBLE
            // These views are made visible here and hidden below when the list is empty.
            binding.rvBriroDex.adapter = BriroDexAdapter(briroDexData)
        } else {
            binding.briroDexWarningParent.visibility = View.GONE
            binding.briroDexLine.visibility = View.GONE
            // Clearing the adapter removes rows left from an earlier bind.
            binding.rvBriroDex.adapter = null
        }
        //Seçilen ödeme tipi
        binding.tvPaymentType.text = paymentMethod.title
        // Hediye Kartı alanı
        setGiftCardUI(paymentType)
        //Diğer ödeme tipi başlığı
        binding.tvPaymentTypeTitle.text = paymentTypeUiModel
        // Diğer ödeme tipleri sayısı
        binding.tvPaymentTypeCount.text = paymentType.titleCount.toString()
        // Ödeme tipi seçim başlığı
        binding.tvSelectPaymentType.setTextOrGone(paymentType.paymentTypeTitle)
        // Kredili ödeme seçeneği varsa bilgi mesajını göster
        binding.tvLoanPaymentMessage.setTextOrGone(paymentType.paymentMethodHelpMessage)
        // The final visibility depends on whether any offered type is LOAN_PAYMENT, which replaces
        // the visibility that setTextOrGone set on the line above.
        val isLoanPayment = paymentTypeList.any { it.type == "LOAN_PAYMENT" }
        binding.tvLoanPaymentMessage.isVisible = isLoanPayment
        // Hediye Kartı tıklama
        binding.cbGiftCard.setOnCheckedChangeListener { checkBox, isChecked ->
            paymentTypeCallBack.onGiftCardChecked(isChecked)
        }
        // Ödeme tipi seçilmemişse ya da hediye kartı açıklaması varsa başlığı göster
        binding.clPaymentTypeTitle.isVisible = selectedFirstPaymentType.isEmpty() || (
                paymentMethod.wireDescList.isNotEmpty() && selectedFirstPaymentType == "GIFT_CARD"
                )
        // Ödeme tipleri listesi
        val previewAdapter = CheckoutAdapter(paymentTypeCallBack, selectedFirstPaymentType)
        // A new adapter is created on each bind with the selected type, so the highlighted row
        // always matches the current model.
        binding.rvPaymentType.adapter = previewAdapter
        previewAdapter.submitList(paymentTypeList)
        val availableGiftCard = paymentType.availableGiftCard
        val isGiftCardClickable = paymentType.isGiftCardClickable
        // Tek ödeme tipi varsa ilk öğeyi otomatik seç
        if (paymentTypeList.size == 1 && (!availableGiftCard || !isGiftCardClickable)) {
            // The click is posted so that it runs after the list has been laid out. For example,
            // one type with availableGiftCard true and isGiftCardClickable true does not
            // auto-select, but the same single type with a non-clickable card does.
            binding.rvPaymentType.post {
                binding.rvPaymentType.findViewHolderForAdapterPosition(defaultFlag)?.itemView?.performClick()
            }
        }
        // İçerik alanına tıklanınca ödeme tipleri listesini aç/kapat
        binding.clPaymentTypeContent.setDebouncedClickListener(600L) {
            // Each tap on the content area flips the list between shown and hidden, and each bind
            // replaces this listener.
            binding.rvPaymentType.isVisible = !binding.rvPaymentType.isVisible
        }
    }

}
