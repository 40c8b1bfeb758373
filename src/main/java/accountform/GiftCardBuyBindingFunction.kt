/*
 * Turns an inflated gift-card purchase layout into a FragmentBuyGiftCardBinding by finding each
 * required child view by ID and casting it to its widget type. The lookups run one at a time
 * inside a run block, and the first view that is absent ends the block with null. A shared viewId
 * variable remembers which ID was being tried, so the thrown NullPointerException can name it. One
 * instance is exposed as BINDER for use as a (View) -> binding function, and invoke keeps no state
 * between calls.
 */
package accountform

import android.view.View
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import databinding.FragmentBuyGiftCardBinding
import views.findViewByIdRecursive

class GiftCardBuyBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (View) -> FragmentBuyGiftCardBinding {

    companion object {
        /**
         * Shared instance: invoke reads none of the constructor values and keeps everything it
         * uses local, so this one object can bind any number of root views
         */
        val BINDER = GiftCardBuyBindingFunction(
            1,
            FragmentBuyGiftCardBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentBuyGiftCardBinding;",
            0
        )
    }

    /**
     * Takes the inflated root, which must itself be an LcwConstraintLayout, and returns a binding
     * of its children; it throws if any ID below cannot be found under that root
     */
    override fun invoke(
        rootView: View
    ): FragmentBuyGiftCardBinding {
        // Declared outside run so the throw after the block can still read the last ID tried. The
        // value set here only satisfies definite assignment, because the first step inside run
        // sets it again before each lookup.
        var viewId: Int = R.id.appBarLayout
        return run {
            // Some containers are only required to exist; they are not kept in the binding
            viewId = R.id.appBarLayout
            // A cast to T? lets a missing view come through as null for the elvis to handle. A
            // view that is present but has another class throws ClassCastException instead, so a
            // widget type changed in the layout must be changed here as well.
            val appBarLayout =
                rootView.findViewByIdRecursive(viewId) as LcwConstraintLayout? ?: return@run null
            viewId = R.id.checkboxTextView
            val checkboxTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.digitalGiftCardReceiverTitleTextView
            val digitalGiftCardReceiverTitleTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.eMailConstraintLayout
            val eMailConstraintLayout =
                rootView.findViewByIdRecursive(viewId) as LcwConstraintLayout? ?: return@run null
            viewId = R.id.emailEditText
            val emailEditText =
                rootView.findViewByIdRecursive(viewId) as LcwValidateEditText? ?: return@run null
            viewId = R.id.errorRules
            val errorRules =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.errortextCardAmount
            val errortextCardAmount =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.giftCardBuyAppBar
            val giftCardBuyAppBar =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.giftCardBuyerConstraintLayout
            val giftCardBuyerConstraintLayout =
                rootView.findViewByIdRecursive(viewId) as LcwConstraintLayout?
                    ?: return@run null
            viewId = R.id.giftCardPriceConstraintLayout
            val giftCardPriceConstraintLayout =
                rootView.findViewByIdRecursive(viewId) as LcwConstraintLayout?
                    ?: return@run null
            viewId = R.id.giftCardPriceTitleTextView
            val giftCardPriceTitleTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.giftCardSelectThemeImageView
            val giftCardSelectThemeImageView =
                rootView.findViewByIdRecursive(viewId) as LcwImageView? ?: return@run null
            viewId = R.id.giftCardSelectThemeTextView
            val giftCardSelectThemeTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.goToPaymentStepButton
            val goToPaymentStepButton =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.ivBack
            val ivBack =
                rootView.findViewByIdRecursive(viewId) as LcwImageView? ?: return@run null
            viewId = R.id.lightingInfoText
            val lightingInfoText =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.line
            // Has no cast, so the view's class is not checked; only its presence is required
            val line =
                rootView.findViewByIdRecursive(viewId) ?: return@run null
            viewId = R.id.phoneConstrainLayout
            val phoneConstrainLayout =
                rootView.findViewByIdRecursive(viewId) as LcwConstraintLayout?
                    ?: return@run null
            viewId = R.id.phoneEditText
            val phoneEditText =
                rootView.findViewByIdRecursive(viewId) as LcwPhoneEditText? ?: return@run null
            viewId = R.id.reachContactsImageView
            val reachContactsImageView =
                rootView.findViewByIdRecursive(viewId) as LcwImageView? ?: return@run null
            viewId = R.id.receiverEmailButton
            val receiverEmailButton =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.receiverPhoneButton
            val receiverPhoneButton =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.rulesDescriptionTextView
            val rulesDescriptionTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.rulesTitleTextView
            val rulesTitleTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.rvGiftCardPrice
            val rvGiftCardPrice =
                rootView.findViewByIdRecursive(viewId) as LcwRecyclerView? ?: return@run null
            viewId = R.id.rvGiftCardTemplate
            val rvGiftCardTemplate =
                rootView.findViewByIdRecursive(viewId) as LcwRecyclerView? ?: return@run null
            viewId = R.id.senderNameEditText
            val senderNameEditText =
                rootView.findViewByIdRecursive(viewId) as LcwValidateEditText? ?: return@run null
            viewId = R.id.senderNameSurnameTitleTextView
            val senderNameSurnameTitleTextView =
                rootView.findViewByIdRecursive(viewId) as LcwTextView? ?: return@run null
            viewId = R.id.termsAndConditionsCheckBox
            // This is the last lookup. Reaching the constructor below means every ID above was
            // found, and viewId is left at termsAndConditionsCheckBox.
            val termsAndConditionsCheckBox =
                rootView.findViewByIdRecursive(viewId) as LcwCheckBox? ?: return@run null

            // Arguments are positional and must follow the binding constructor's parameter order.
            // Many of them are LcwTextView, so swapping two of those still compiles but wires the
            // wrong view to a field. If the root has another type, the root cast throws
            // ClassCastException rather than the missing-view exception.
            FragmentBuyGiftCardBinding(
                rootView as LcwConstraintLayout,
                checkboxTextView,
                digitalGiftCardReceiverTitleTextView,
                eMailConstraintLayout,
                emailEditText,
                errorRules,
                errortextCardAmount,
                giftCardBuyAppBar,
                giftCardPriceTitleTextView,
                giftCardSelectThemeImageView,
                giftCardSelectThemeTextView,
                goToPaymentStepButton,
                ivBack,
                lightingInfoText,
                line,
                phoneConstrainLayout,
                phoneEditText,
                reachContactsImageView,
                receiverEmailButton,
                receiverPhoneButton,
                rulesDescriptionTextView,
                rulesTitleTextView,
                rvGiftCardPrice,
                rvGiftCardTemplate,
                senderNameEditText,
                senderNameSurnameTitleTextView,
                termsAndConditionsCheckBox,
            )
        }
            ?: throw
            // This is reached only when run returned null. The message names the ID held in
            // viewId; for example, a missing phoneEditText gives a resource name ending in
            // id/phoneEditText.
            NullPointerException(
                String.format(
                    "Missing required view with ID: %s",
                    rootView.resources.getResourceName(viewId)
                )
            )
    }
}
