/*
 * Handles results from two activity-result launchers, told apart by the type passed in. One is a
 * permission request, whose boolean result is forwarded to the view model. The other is a contact
 * picker. For a picked contact, the callback queries the contact's id, then that contact's phone
 * numbers, strips the spaces from the first number, and writes it into the phone input together
 * with the screen's area code.
 */
package accountform

import android.app.Activity
import android.provider.ContactsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result is cast according to type, so pairing this with the wrong launcher throws a
 * ClassCastException.
 */
class ContactPickerCallback(
    private val fragment: GiftCardFragment,
    private val type: Int
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (type) {
            TYPE_PERMISSION_GRANTED -> {
                val isGranted = result as Boolean
                fragment.viewModel.sendEvent(PermissionGranted(isGranted))

            }

            // every other type is the result of the contact picker
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // An OK result that carries no data gives a null uri, and nothing happens.
                    val contactUri = activityResult.data?.data
                    contactUri?.let { uri ->
                        val cursor = fragment.context?.contentResolver?.query(
                            uri,
                            arrayOf(ContactsContract.Contacts._ID),
                            null,
                            null,
                            null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val contactId =
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            // The contact id is bound as a selection argument, so only that
                            // contact's phone rows are returned.
                            val phoneCursor = fragment.context?.contentResolver?.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                                arrayOf(contactId),
                                null
                            )
                            // Only the first phone row is used, and a contact with no number
                            // leaves the input unchanged. For example, "555 123 4567" becomes
                            // "5551234567".
                            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                                val phoneNumber =
                                    phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER))
                                        .replace(" ", "")
                                // This line assumes that the view model's current view state is a
                                // BuyGiftCardViewState.
                                val countryCode = (fragment.viewModel.viewStateHolder.stateFlow.value as BuyGiftCardViewState).countryCode
                                fragment.binding.phoneInput.setAreaCode(countryCode)
                                fragment.binding.phoneInput.setPhoneNumber(phoneNumber)
                            }
                            phoneCursor?.close()
                        }
                        cursor?.close()
                    }
                }
            }
        }
    }

    companion object {
        const val TYPE_PERMISSION_GRANTED = 0
    }
}
