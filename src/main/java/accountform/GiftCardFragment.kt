package accountform

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.giftcard.GiftCardPriceAdapter
import app.giftcard.GiftCardTemplateAdapter
import app.util.viewBinding
import app.validation.TextFieldValidator
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch

/**
 * The gift card purchase screen (route BuyGiftCard, index 27 of its base): the card themes and
 * amounts, the receiver's e-mail or phone (picked from the contacts too), the sender's name and the
 * agreement. Its base gives it the two field validators, router and secondaryRouter.
 */
class GiftCardFragment : BaseHiltFragment(27) {

    lateinit var router: TextFieldValidator

    lateinit var secondaryRouter: TextFieldValidator

    override val viewModel: BuyGiftCardViewModel by viewModels()

    /** The same view model, as the screen's collectors read it. */
    val giftCardViewModel: BuyGiftCardViewModel get() = viewModel

    val binding by viewBinding(GiftCardBuyBindingFunction.BINDER)

    private val templateAdapter by lazy { GiftCardTemplateAdapter(ItemClickAdapter(this, ItemClickAdapter.TYPE_TEMPLATE)) }

    private val priceAdapter by lazy { GiftCardPriceAdapter(ItemClickAdapter(this, 1)) }

    /** The contacts permission's answer goes to the view model (ContactPickerCallback kind 0). */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        ContactPickerCallback(this, ContactPickerCallback.TYPE_PERMISSION_GRANTED).onActivityResult(it)
    }

    /** The picked contact's phone fills the phone field (ContactPickerCallback kind 1). */
    private val contactLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ContactPickerCallback(this, 1).onActivityResult(it)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.rvGiftCardTemplate.adapter = templateAdapter
        binding.rvGiftCardPrice.adapter = priceAdapter
        binding.ivBack.setOnClickListener { navigator.navigateUp(analyticsComponent) }
        binding.reachContactsImageView.setOnClickListener { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) }
        binding.termsAndConditionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sendEvent(OnCheckBoxSelected(isChecked))
        }
        // The loading state, the one-time events and the form are each collected while the view
        // is started.
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { GiftCardLifecycleCoroutine(this@GiftCardFragment, this@GiftCardFragment, kind).invoke(this) }
        }
    }

    /** Shows the form's state: the themes, the amounts and their validation texts. */
    fun showState(state: BuyGiftCardState) {
        templateAdapter.submitList(state.giftCardTemplateList)
        priceAdapter.submitList(state.giftCardPriceList)
        binding.errortextCardAmount.visibility = if (state.cardPriceSelectedValidationVisibility) View.VISIBLE else View.GONE
        binding.errorRules.visibility = if (state.checkboxValidationVisibility) View.VISIBLE else View.GONE
        state.rules?.let { binding.rulesDescriptionTextView.text = it }
    }

    /** A granted contacts permission opens the contact picker. */
    fun openContactPicker() {
        contactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
    }
}
