package app.register

import android.view.View
import android.widget.CompoundButton
import com.lcw.feature.checkout.presentation.checkout.component.personalnumber.PersonalNumberComponentView
import app.view.binding.FragmentPelsaBexBinding
import app.auth3.LogRegisterError
import app.clarification.GuestFragment
import editfavorite.FavoriteEditFragment
import editfavorite.SelectAllAction
import accountform.GiftCardFragment
import accountform.OnCheckBoxSelected
import app.checkout.agreement.AgreementCallback
import app.checkout.paymentmethod.PaymentMethodCallback

// Shared checked-change listener; [id] selects which screen's handler runs for [target].
class CheckedChangeHandler(
    private val id: Int,
    private val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    /** The order its callers pass: the target first, then the id. */
    constructor(target: Any, id: Int) : this(id, target)

    /**
     * Each id casts target to a fixed type; a mismatched pairing throws ClassCastException.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (id) {
            0 -> {
                val f = target as RegisterFragment
                // isPressed limits this to user taps, so programmatic setChecked calls leave error
                // state untouched.
                if (button.isPressed()) {
                    // The contract error text shows only while unchecked.
                    f.binding.tvErrorContractInfo.setVisibility(if (isChecked) View.GONE else View.VISIBLE)
                    f.binding.cbContract.error = !isChecked
                    // Unchecking the contract logs the terms-of-use message as a registration error.
                    if (!isChecked) {
                        f.viewModel.handleAction(
                            LogRegisterError((f.viewModel.registerState.value as RegisterViewState).mustApproveTermsOfUseErrorMessage)
                        )
                    }
                }
            }
            1 -> {
                val f = target as AgreementCallback
                if (button.isPressed()) f.onAgreementChecked(isChecked)
            }
            // Kind 2 was a chip's own listener, which Material's Chip installs on itself; nothing
            // here builds it.
            2 -> Unit
            3 -> {
                val f = target as GuestFragment
                if (button.isPressed()) {
                    f.binding.tvErrorContractInfo.setVisibility(if (isChecked) View.GONE else View.VISIBLE)
                    f.binding.cbContract.error = !isChecked
                }
            }
            4 -> {
                val f = target as FavoriteEditFragment
                f.viewModel.onAction(SelectAllAction(isChecked))
            }
            5 -> {
                // PelsaBexFragment's binding, which PelsaBexFragment hands in with kind 5.
                val f = target as FragmentPelsaBexBinding
                // The list is visible only while checked.
                f.rvThankYouNoteList.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
            }
            // Unlike ids 0, 1, 3 and 7, there is no isPressed check, so programmatic changes also
            // send the event.
            6 -> {
                val f = target as GiftCardFragment
                f.viewModel.sendEvent(OnCheckBoxSelected(isChecked))
            }
            7 -> {
                val f = target as PaymentMethodCallback
                if (button.isPressed()) f.onGiftCardChecked(isChecked)
            }
            else -> {
                // Every id outside 0–7 lands here; a null callback ignores the change.
                val f = target as PersonalNumberComponentView
                f.callback?.onPersonalNumberChecked(isChecked)
            }
        }
    }
}
