package app.giftcard

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.giftcard.model.TransactionResult
import app.masterpass.otp.BaseDialogFragment
import com.belrator.android.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

/**
 * Adds a gift card by its number and serial number. The card list screen (GiftCardTabActions) sets
 * onGiftCardLoaded, which gets the cards after the add (its error message tells a refused card), and
 * onError, which gets the message of a call that failed.
 */
class NewGiftCardDialogFragment : BaseDialogFragment(8) {

    private val viewModel: NewGiftCardViewModel by viewModels()

    @JvmField
    var onGiftCardLoaded: (TransactionResult) -> Any = {}

    @JvmField
    var onError: (String) -> Any = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardNumber = ViewCompat.requireViewById<EditText>(view, R.id.etGiftCardNumber)
        val serialNumber = ViewCompat.requireViewById<EditText>(view, R.id.etGiftCardSerialNumber)
        ViewCompat.requireViewById<View>(view, R.id.ivClose).setDebouncedClickListener(600L) { dismiss() }
        ViewCompat.requireViewById<View>(view, R.id.btnAddGiftCard).setDebouncedClickListener(600L) {
            val number = cardNumber.text.toString().trim()
            val serial = serialNumber.text.toString().trim()
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    onGiftCardLoaded(viewModel.addGiftCard(number, serial))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    onError(e.message.orEmpty())
                }
                dismiss()
            }
        }
    }

    companion object
}
