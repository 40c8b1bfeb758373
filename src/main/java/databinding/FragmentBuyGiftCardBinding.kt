package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_buy_gift_card.xml, built by accountform.GiftCardBuyBindingFunction
 * in its argument order; the contact picker fills the phone field as phoneInput.
 */
class FragmentBuyGiftCardBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val checkboxTextView: LcwTextView,
    @JvmField val digitalGiftCardReceiverTitleTextView: LcwTextView,
    @JvmField val eMailConstraintLayout: LcwConstraintLayout,
    @JvmField val emailEditText: LcwValidateEditText,
    @JvmField val errorRules: LcwTextView,
    @JvmField val errortextCardAmount: LcwTextView,
    @JvmField val giftCardBuyAppBar: LcwTextView,
    @JvmField val giftCardPriceTitleTextView: LcwTextView,
    @JvmField val giftCardSelectThemeImageView: LcwImageView,
    @JvmField val giftCardSelectThemeTextView: LcwTextView,
    @JvmField val goToPaymentStepButton: LcwTextView,
    @JvmField val ivBack: LcwImageView,
    @JvmField val lightingInfoText: LcwTextView,
    @JvmField val line: View,
    @JvmField val phoneConstrainLayout: LcwConstraintLayout,
    @JvmField val phoneEditText: LcwPhoneEditText,
    @JvmField val reachContactsImageView: LcwImageView,
    @JvmField val receiverEmailButton: LcwTextView,
    @JvmField val receiverPhoneButton: LcwTextView,
    @JvmField val rulesDescriptionTextView: LcwTextView,
    @JvmField val rulesTitleTextView: LcwTextView,
    @JvmField val rvGiftCardPrice: LcwRecyclerView,
    @JvmField val rvGiftCardTemplate: LcwRecyclerView,
    @JvmField val senderNameEditText: LcwValidateEditText,
    @JvmField val senderNameSurnameTitleTextView: LcwTextView,
    @JvmField val termsAndConditionsCheckBox: LcwCheckBox,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val phoneInput: LcwPhoneEditText get() = phoneEditText
}
