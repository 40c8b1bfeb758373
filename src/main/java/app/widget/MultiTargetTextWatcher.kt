/*
 * Routes text-change callbacks from many unrelated input fields through one TextWatcher. The type
 * value picks the branch, and target is cast to whatever that branch edits, so a mismatched target
 * throws ClassCastException on the first edit. Types 2, 9, 11, 13, 14, 16 and 21 do their work in
 * onTextChanged and have empty afterTextChanged branches. Types 0, 1, 3 to 8, 10, 12, 15 and 17 to
 * 20 return early from onTextChanged and act in afterTextChanged. Any other type goes to the
 * cancel-reason branch in onTextChanged and matches nothing in afterTextChanged.
 */
package app.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.InverseBindingListener
import app.auth3.OnPasswordChangedOnRegister
import cancelorder.CancelReasonDialogFragment
import app.checkout.editinfo.EditUserInfoFragment
import app.checkout.editinfo.OnBirthDateChange
import app.checkout.event.BasketFragment
import app.checkout.sync.OnCommentChanged
import app.checkout.sync.ProductEvaluationFragment
import app.profile.NameChangedEvent
import app.profile.ProfileEditDialogFragment
import app.register.RegisterFragment
import app.search.ClearSuggestions
import search.GetSearchSuggestions
import search.SearchFragment
import app.ui.TextPostAction
import extensions.orZero
import com.hbb20.CountryCodePicker
import com.lcw.feature.checkout.presentation.checkout.component.personalnumber.PersonalNumberComponentView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.uicomponent.edittext.LCWIbanEditText
import com.lcw.uicomponent.edittext.LcwCounterEditText
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPasswordEditText
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment
import app.oblevia.ObleviaViewModel
import app.ui.binding.ObleviaFragmentBinding
import `in`.aabhasjindal.otptextview.OtpTextView
import app.consent.ui.SavedCardAdapter
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import java.util.regex.Pattern

class MultiTargetTextWatcher(
    val target: Any?,
    val type: Int
) : TextWatcher {

    /**
     * Left empty because no type needs the text as it was before a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            2 -> {
                val fragment = target as ObleviaFragment
                // Empty input counts as 0 for both the limit check and the stored value. With a
                // total of 1000 the limit is 800, so typing 900 writes the last accepted down
                // payment back into the field and returns before the model changes.
                val input = s.toString()
                // The down payment may not exceed 80% of the total
                if ((if (input.isEmpty()) "0" else input).toDouble() >
                    (fragment.O1() as ObleviaViewModel).totalAmount() * 0.8
                ) {
                    (fragment.L1() as ObleviaFragmentBinding).includedLayout.editText.setText((fragment.O1() as ObleviaViewModel).downPayment.value.toString())
                    return
                }
                val viewModel = fragment.O1() as ObleviaViewModel
                val newInput = s.toString()
                // Only input within the limit reaches the model. downPayment is written before
                // remainingAmount, so the subtraction uses the new value.
                viewModel.downPayment.value = (if (newInput.isNotEmpty()) newInput else "0").toDouble()
                val obleviaViewModel = fragment.O1() as ObleviaViewModel
                // remainingAmount gets the rest after the down payment. For example, 1000 - 300 = 700.
                obleviaViewModel.remainingAmount.value = obleviaViewModel.totalAmount() - obleviaViewModel.downPayment.value
                val value = (fragment.O1() as ObleviaViewModel).installments.value
                // This runs last, so it sees the down payment and remaining amount already
                // updated.
                fragment.showInstallments(value)
            }

            // The end icon shows only while the field holds at least one character. A null s
            // counts as empty.
            9 -> {
                ((target as SearchBarComponentView).binding.tilSearch as LcwTextInputLayout)
                    .setEndIconVisible((s?.length ?: 0) > 0)
            }

            11 -> {
                val adapter = target as pp.g_2
                val clearButton = adapter.i
                val query = s.toString()
                val emptyView = adapter.c
                // The empty view stays hidden unless the filter returns no items, in which case it
                // is shown.
                emptyView.visibility = View.GONE
                // Lower-casing uses the device locale, and one leading plus sign is dropped before
                // the query goes to a, so +90 and 90 give the same a_3.
                val lowerQuery = query.lowercase(Locale.getDefault())
                adapter.a_3 = adapter.a(
                    if (lowerQuery.isNotEmpty() && lowerQuery[0] == '+') lowerQuery.substring(1) else lowerQuery
                )
                if (adapter.a_3.size == 0) {
                    emptyView.visibility = View.VISIBLE
                }
                // The adapter is refreshed on every change, even when a_3 holds the same items as
                // before.
                adapter.notifyDataSetChanged()
                // The view in i is hidden when the text is empty or only whitespace, and shown
                // otherwise. Trimming with it <= ' ' also strips control characters.
                if (s.toString().trim { it <= ' ' } == "") {
                    clearButton.visibility = View.GONE
                    return
                }
                clearButton.visibility = View.VISIBLE
            }

            13 -> {
                val fragment = target as ProductEvaluationFragment
                // A null s is treated as empty text, so the counter then reads 0/350.
                val comment = s?.toString() ?: ""
                if ((s?.length).orZero() <= 350) {
                    fragment.viewModel.onEvent(OnCommentChanged(comment))
                    // The counter shows the typed length and then the remaining room, not the
                    // limit: 120 characters give 120/230.
                    val remaining = 350 - comment.length
                    val counter = comment.length.toString() + "/" + remaining
                    fragment.binding.tvCounter.setText(counter)
                } else {
                    // Text over 350 characters is cut back to its first 350 with the cursor at the
                    // end. No event is sent for the over-long text; an event goes out only on a
                    // pass that sees 350 or fewer characters, such as one that setText may
                    // trigger.
                    val trimmed = comment.substring(0, 350)
                    fragment.binding.etComment.setText(trimmed)
                    fragment.binding.etComment.setSelection(350)
                }
            }

            14 -> {
                // The target may be null, and then the change is ignored. Otherwise data binding
                // is told the field changed so it can write the value back.
                val listener = target as InverseBindingListener?
                listener?.onChange()
            }

            16 -> {
                val counterEditText = target as LcwCounterEditText
                val labels = counterEditText.labels
                if (labels != null) {
                    // Either labels or the template may be missing, and then the counter is left
                    // unchanged. {0} is replaced by the text length and {1} by maxLength, so a
                    // template {0}/{1} with 12 characters and maxLength 50 gives 12/50.
                    val template = labels[R.string.slashBetweenTwoWord_android]
                    if (template != null) {
                        val counterText = template
                            .replace("{0}", s.toString().length.toString())
                            .replace("{1}", counterEditText.maxLength.toString())
                        (counterEditText.binding.tvCounter as LcwTextView)
                            .post(TextPostAction(26, counterEditText, counterText))
                    }
                }
                // Runs on every change, after the counter update is queued with post, whether or
                // not a template was found.
                counterEditText.onTextUpdated(s.toString())
            }

            21 -> {
                val otpTextView = target as OtpTextView
                // s must not be null here, because s!! throws before a is reached.
                otpTextView.setOTP(s)
                OtpTextView.a(otpTextView, s!!.length)
            }

            // These types do their work in afterTextChanged, so onTextChanged returns without
            // touching the target.
            0, 1, 3, 4, 5, 6, 7, 8, 10, 12, 15, 17, 18, 19, 20 -> return

            else -> {
                // Reached by every type not listed above, including values over 21. The confirm
                // button state is recomputed from the currently selected reason and the new text.
                val fragment = target as CancelReasonDialogFragment
                CancelReasonDialogFragment.updateConfirmButton(
                    fragment,
                    fragment.viewModel.selectedReasonState.value.reason,
                    s.toString()
                )
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (type) {

            0 -> {
                val editText: LcwEditText = this.target as LcwEditText
                // filled is true only for non-empty text with no error showing. Clearing the text
                // or showing an error makes it false.
                editText.filled = editable != null && editable.isNotEmpty() && !editText.hasError
            }

            1 -> {
                val editText: LcwTextInputEditText = this.target as LcwTextInputEditText
                // Same rule as type 0, applied to the text input variant.
                editText.filled = editable != null && editable.isNotEmpty() && !editText.hasError
            }

            2 -> {

            }

            3 -> {
                val registerFragment = target as RegisterFragment
                // Every edit, including deleting down to empty, sends the full current password to
                // the view model.
                val password: String = editable.toString()
                registerFragment.viewModel.sendEvent(
                    OnPasswordChangedOnRegister(password)
                )
            }

            4 -> {
                val text: String = editable.toString()
                val channel = this.target as ProducerScope<String>
                // trySend never suspends the UI thread. When the channel is full or closed it
                // returns a failed result, and the text is not delivered.
                channel.trySend(text)
            }

            5 -> {
                val target = this.target as EditText
                var valueText = editable.toString()
                // Whitespace runs are collapsed before non-letters are removed, so a digit between
                // spaces leaves a double space: Ana 3 Maria becomes Ana  Maria.
                valueText = Pattern.compile("\\s+").matcher(valueText).replaceAll(" ")

                // Only ASCII letters and spaces survive, so accented letters and digits are
                // removed.
                valueText = Pattern.compile("[^a-zA-Z ]").matcher(valueText).replaceAll("")
                // Leading spaces are dropped, but a trailing space stays, so the next word can
                // still be typed.
                if (valueText.startsWith(" ")) {
                    valueText = valueText.trimStart()
                }
                // The watcher is detached while the cleaned text is written, because setText would
                // otherwise call afterTextChanged again and loop. The cursor is then moved to the
                // end, since setText places it at the start.
                target.removeTextChangedListener(this)
                target.setText(valueText)
                target.setSelection(valueText.length)
                target.addTextChangedListener(this)
            }

            6 -> {
                val name: String = editable.toString()
                val fragment = this.target as ProfileEditDialogFragment
                fragment.viewModel
                    .handleIntent(NameChangedEvent(name))
            }

            7 -> {
                val fragment: SearchFragment = this.target as SearchFragment
                // A null editable leaves both the icon and the suggestions untouched.
                if (editable != null) {
                    // The end icon is set only when its visibility differs from whether text is
                    // present, which avoids redundant updates.
                    if (editable.isNotEmpty() != fragment.binding.searchLayout.isEndIconVisible) {
                        fragment.binding.searchLayout.isEndIconVisible = editable.isNotEmpty()
                    }
                    // Suggestions need at least three characters once the ends are trimmed: an
                    // input of two letters padded with spaces clears them, while space-abc
                    // requests them for abc.
                    if (editable.trim().length >= 3) {
                        // When isSearchVisible is set, one qualifying change is skipped and the
                        // flag is reset, so only the following change requests suggestions.
                        if (!fragment.isSearchVisible) {
                            fragment.viewModel.onAction(
                                GetSearchSuggestions(
                                    editable.trim().toString()
                                )
                            )
                        } else {
                            fragment.isSearchVisible = false
                        }
                    } else {
                        // Falling below three characters sends ClearSuggestions on every such
                        // edit, even when none are shown.
                        fragment.viewModel.onAction(ClearSuggestions)
                    }
                }
            }

            8 -> {
                val fragment: BasketFragment = this.target as BasketFragment

                fragment.binding.couponContainer
                    .setBackgroundResource(R.drawable.bg_edittext)

                // The container background is reset on every edit before Apply is enabled for any
                // non-empty code.
                fragment.binding.btnApplyCoupon.isEnabled =
                    editable.toString().isNotEmpty()

                // 8 and 0 are View.GONE and View.VISIBLE. The clear button hides when a coupon is
                // already applied or the field is empty.
                fragment.binding.btnClearCoupon.visibility =
                    if ((fragment.viewModel.uiState.value.isCouponApplied ||
                                editable.toString().isEmpty())
                    ) 8 else 0
            }

            9 -> {
            }

            10 -> {
                // The raw text is passed on as a string on every edit, without any parsing here.
                val text: String = editable.toString()
                (target as EditUserInfoFragment).viewModel.handleUserEvent(
                    OnBirthDateChange(text)
                )
            }

            11 -> {
            }

            12 -> {
                // Only the cast runs for type 12, so a wrong target throws and nothing else
                // happens.
                target as CountryCodePicker
            }

            13 -> {
            }

            14 -> {
            }

            15 -> {

                val ibanEditText: LCWIbanEditText = this.target as LCWIbanEditText


                val binding = ibanEditText.binding
                // A null editable skips the check. Text that no longer begins with the getMasked
                // prefix is replaced by that prefix alone.
                if (editable != null &&
                    !editable.toString().startsWith(ibanEditText.getMasked())
                ) {
                    // A repeated call on the reset text finds the prefix in place and does
                    // nothing. The cursor goes to the prefix length without surrounding
                    // whitespace.
                    binding.etIban.setText(ibanEditText.getMasked())
                    binding.etIban.setSelection(
                        TextUtils.getTrimmedLength(ibanEditText.getMasked())
                    )
                }
            }

            16 -> {
            }

            // Any edit clears the shown error, whatever the new text is.
            17 -> {
                (target as LcwEmailEditText).error = ""
            }

            18 -> {
                // Each edit refreshes the end icon tint and then clears the error message.
                val passwordEditText: LcwPasswordEditText = this.target as LcwPasswordEditText

                passwordEditText.updateEndIconTint()

                passwordEditText.error = ""
            }

            19 -> {
                val text: String = editable.toString()


                val view: PersonalNumberComponentView = this.target as PersonalNumberComponentView

                // The status icon and text are INVISIBLE and keep their space while the
                // clear button is GONE and collapses. Confirm is enabled for any non-empty text.
                if (text.isEmpty()) {


                    view.binding.iconStatus.visibility = View.INVISIBLE
                    view.binding.textStatus.visibility = View.INVISIBLE
                    view.binding.btnClear.visibility = View.GONE
                    (view.binding.btnConfirm as LcwButtonSecondary).isEnabled = false

                } else {
                    // With text present, the status icon and text keep whatever visibility they
                    // already had; only the clear and confirm buttons change.
                    view.binding.btnClear.visibility = View.VISIBLE
                    (view.binding.btnConfirm as LcwButtonSecondary).isEnabled = true
                }
            }

            20 -> {
                val savedCardFragment = (target as SavedCardAdapter).fragment
                val text: String = editable.toString()

                // Pay is enabled only at exactly three characters: 12 and 1234 leave it disabled,
                // and 123 enables it.
                savedCardFragment.requireBinding().payButton.isEnabled = text.length == 3

            }

            21 -> {
            }
        }
    }

    private fun onSequenceStepA(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepB(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepC(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepD(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepE(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepF(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepG(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepH(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepI(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepJ(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepK(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepL(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepM(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepN(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepO(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepP(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepQ(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepR(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepS(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepT(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onEditableStepA(editable: Editable?) {
    }

    private fun onEditableStepB(editable: Editable?) {
    }

    private fun onEditableStepC(editable: Editable?) {
    }

    private fun onEditableStepD(editable: Editable?) {
    }

    private fun onEditableStepE(editable: Editable?) {
    }

    private fun onEditableStepF(editable: Editable?) {
    }

    private fun onEditableStepG(editable: Editable?) {
    }

    private fun onEditableStepH(editable: Editable?) {
    }

    private fun onSequenceStepU(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepV(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepW(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepX(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepY(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepZ(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAa(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAb(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAc(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAd(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAe(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAf(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAg(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAh(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAi(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAj(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAk(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onSequenceStepAl(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
