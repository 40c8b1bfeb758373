package app.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.address4.AddressFragmentFactory
import app.locale.LocalizedStrings
import app.util.viewBinding
import app.view.binding.FragmentContactInfoBinding
import checkout.phonenumber.PhoneCallBack
import checkout.phonenumber.PhoneNumberBottomSheet
import checkout.ui.ContactInfoActions
import checkout.ui.DeliveryAddressHost
import contactform.BaseHiltFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The contact information screen (BaseHiltFragment's index 3, layout fragment_contact_info). Its
 * name is the one the base and the screen's helpers give it; the view model is [ContactViewModel].
 */
class ContactInfoViewModel : BaseHiltFragment(3) {

    override val viewModel: ContactViewModel by viewModels()

    @Inject
    lateinit var addressFragmentFactory: AddressFragmentFactory

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    val binding: FragmentContactInfoBinding by viewBinding(ContactInfoBinder.binder)

    /** The social media links' adapter (ContactNavigationAction's case 4). */
    @JvmField
    val deliveryAddressHost: Lazy<DeliveryAddressHost> =
        lazy { ContactNavigationAction(this, 4).invoke() as DeliveryAddressHost }

    /** The contact addresses' adapter (ContactNavigationAction's other cases). */
    @JvmField
    val contactInfoActions: Lazy<ContactInfoActions> =
        lazy { ContactNavigationAction(this, 5).invoke() as ContactInfoActions }

    val eventHandler: ContactViewModel get() = viewModel

    val navController: NavController get() = findNavController()

    fun eventFlow(): ContactViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactList.adapter = contactInfoActions.value
        binding.socialMediaList.adapter = deliveryAddressHost.value
        binding.contactFormText.setOnClickListener { ContactNavigationAction(this, 0).invoke() }
        binding.channels.footerGroup.setOnClickListener { ContactNavigationAction(this, 0).invoke() }
        binding.channels.headerView.setOnClickListener { ContactNavigationAction(this, 1).invoke() }
        binding.channels.contentGroup.setOnClickListener { ContactNavigationAction(this, 3).invoke() }
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector(this@ContactInfoViewModel, this@ContactInfoViewModel, kind).collectIn() }
        }
    }

    /** Opens what [event] names in the app the phone has for it. */
    fun onEvent(event: ContactUiEvent) {
        when (event) {
            is OpenBrowser -> open(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            is NavigateToWhatsApp -> open(Intent(Intent.ACTION_VIEW, Uri.parse(event.wpUrl)))
            is OpenDialer -> open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.phoneNumber)))
            is DialPhoneNumber -> open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.phoneNumber)))
            is OpenMail -> open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + event.mail)))
            is OpenMap -> open(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${event.lat},${event.lon}?q=${event.lat},${event.lon}(${Uri.encode(event.title)})")))
            is OpenPhoneNumberSelection -> PhoneNumberBottomSheet().apply {
                arguments = bundleOf("CONTACT_PHONE_MODEL" to event.contactPhoneUiModel)
                callback = { choice ->
                    val model = event.contactPhoneUiModel
                    val number = if (choice is PhoneCallBack.FirstPhoneCallBack) model.firstPhoneNumber else model.secondPhoneNumber
                    this@ContactInfoViewModel.onEvent(DialPhoneNumber(number))
                }
            }.show(childFragmentManager, "PhoneNumberBottomSheet")
        }
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the phone handles this link; the screen stays as it is.
        }
    }
}
