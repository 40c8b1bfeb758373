/*
 * Turns activity results into actions on the fragment's view model. Kind 0 treats the result as a
 * permission-style Boolean. Any other kind reads the "data1" column of the first row at the
 * returned URI and reduces it to a phone number.
 */
package app.jalmevel

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ContactResultHandler(
    val fragment: PriteRixResendFragment,
    val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Launcher delivering a Boolean result.
            0 -> {
                // The cast throws ClassCastException if a kind-0 launcher ever delivers something
                // other than a Boolean.
                val granted = result as Boolean
                val logger = PriteRixResendFragment.Companion
                fragment.viewModel.onAction(ContactPickerRequest(granted))
            }
            // Picked-entry result — parse the selected phone number from the returned URI.
            else -> {
                val activityResult = result as ActivityResult
                val logger = PriteRixResendFragment.Companion
                // With no returned URI nothing is sent. A missing context, a null cursor or an
                // empty row still sends OnContactSelected, with an empty string.
                val uri = activityResult.data?.getData() ?: return
                val context = fragment.getContext()
                val cursor = context?.getContentResolver()?.query(uri, arrayOf<String?>("data1"), null, null, null)
                val rawNumber = cursor?.use { c ->
                    if (c.moveToFirst()) {
                        val raw = c.getString(0)
                        val digits = StringBuilder()
                        for (c in raw) {
                            if (Character.isDigit(c)) {
                                digits.append(c)
                            }
                        }
                        // Keeps only digits, then the last ten. For example, "+1 (555) 123-4567"
                        // becomes 15551234567 and then 5551234567. Shorter numbers are kept whole.
                        digits.toString().takeLast(10)
                    } else {
                        ""
                    }
                } ?: ""
                fragment.viewModel.onAction(OnContactSelected(rawNumber))
            }
        }
    }
}
