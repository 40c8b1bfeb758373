/*
 * Moves focus along a row of one-character boxes as the user types, and sends the code when the
 * last box gets a character. Each watcher knows only its own position in fragment.editTexts, so
 * the order of that list sets the focus order. It also shares the fragment's view model and
 * binding. When the last box receives a single character, the watcher joins every box into one
 * string, passes it on, and clears the error styling.
 */
package app.activation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lcw.widget.LcwEditText
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.FragmentOtpBinding

class OtpDigitWatcher(
    private val index: Int,
    private val editText: LcwEditText,
    private val fragment: OtpFragment,
    private val binding: FragmentOtpBinding
) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text, such as after a delete, moves focus back one box. The first box and a
        // disabled box stay put.
        if (charSequence.isNullOrEmpty()) {
            if (index > 0 && editText.isEnabled) {
                fragment.editTexts[index - 1].requestFocus()
            }
            return
        }

        if (charSequence.length > 1) {
            // Each box holds a single character
            editText.setText(charSequence.last().toString())
            if (index < fragment.editTexts.size - 1) {
                fragment.editTexts[index + 1].requestFocus()
            }
        } else {
            if (index < fragment.editTexts.size - 1) {
                fragment.editTexts[index + 1].requestFocus()
            }

            // The last box completes the code
            if (index == fragment.editTexts.size - 1) {
                fragment.viewModel.onAction(
                    OtpAction.OnActivationCodeChanged(
                        fragment.editTexts.joinToString(separator = "") { it.text.toString() }
                    )
                )
                // Clears the error text and red backgrounds that OtpEventHandler shows in mode 1.
                binding.tvError.visibility = View.GONE
                fragment.editTexts.forEach {
                    it.setBackgroundResource(R.drawable.bg_edittext_lcwnewgray)
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
