/*
 * Routes a system back press to one of several screens, chosen by an integer mode fixed at
 * construction, and casts owner to that screen's fragment type. Most modes forward a back event to
 * the fragment's view model. The two dialog modes dismiss the dialog instead, unless its arguments
 * disable outside clicks. The PickPointMapFragment constructor fixes mode 0 and starts disabled.
 */
package app.nav;

import androidx.fragment.app.Fragment;

import app.address2.PickPointMapFragment;

import app.checkout.editinfo.EditUserInfoFragment;
import app.checkout.editinfo.OnBackCLick;
import app.checkout.ui.CompleteReturnFragment;
import app.deleteaccount.DeleteAccountBackEvent;
import app.deleteaccount.DeleteAccountFragment;
import app.phoneverification.PhoneVerificationBackEvent;
import app.phoneverification.PhoneVerificationFragment;
import androidx.activity.OnBackPressedCallback;
import contactform.ContactFormFragment;
import contactform.ContactFormSubmitted;
import contactform.ContactFormViewState;
import lottie.listener.PopupDialogFragment;
import orderconfirmation.BasketArgs;
import orderconfirmation.OrderConfirmationFragment;
import kotlin.text.StringsKt;
import garmerix.GarmeRixDialogFragment;

public final class ActionCallback extends OnBackPressedCallback {
    /**
     * 0 map, 1 phone verification, 2 contact form, 3 delete account, 4 completed return, 5 edit
     * user info, 6 and 7 popup dialogs; any other value means order confirmation.
     */
    public final int mode;
    public final Object owner;

    public ActionCallback(Fragment owner, int mode) {
        // Enabled at once, so this callback takes the back press as soon as it is registered.
        super(true);
        this.mode = mode;
        this.owner = owner;
    }

    public ActionCallback(PickPointMapFragment owner) {
        // Starts disabled, so it handles nothing until setEnabled(true) is called.
        super(false);
        this.mode = 0;
        this.owner = owner;
    }

    // The mode selects which screen receives the back press.
    @Override
    public final void handleOnBackPressed() {
        switch(mode) {
            case 0:
                ((PickPointMapFragment) owner).navigateBack();
                break;

            case 1:
                ((PhoneVerificationFragment) owner).getViewModel().onEvent(PhoneVerificationBackEvent.INSTANCE);
                break;

            case 2:
                ContactFormFragment contactFormFragment = (ContactFormFragment) owner;
                // The submitted flag is true only when the user has entered data and the form is
                // not loading; for example, a back press during loading sends false.
                contactFormFragment.getViewModel().onAction(new ContactFormSubmitted(contactFormFragment.hasEnteredData() && !contactFormFragment.getViewModel().getViewState().getValue().isLoading()));
                break;

            case 3:
                ((DeleteAccountFragment) owner).getViewModel().onAction(DeleteAccountBackEvent.INSTANCE);
                break;

            case 4:
                // The completed return's back press is the view model's ActionCallback action.
                ((CompleteReturnFragment) owner).getViewModel().handleAction(app.checkout.ui.ActionCallback.INSTANCE);
                break;

            case 5:
                // The event carries the trimmed email, name, surname and birth date, the phone
                // field's area code and number as returned, and the four consent checkbox states.
                EditUserInfoFragment editUserInfoFragment = (EditUserInfoFragment) owner;
                // Text fields go through String.valueOf, so a null text becomes the string "null"
                // before it is trimmed.
                editUserInfoFragment.getViewModel().handleUserEvent(new OnBackCLick(
                        StringsKt.trim((CharSequence) String.valueOf(editUserInfoFragment.getBinding().etEmail.getText())).toString(),
                        editUserInfoFragment.getBinding().etPhone.getAreaCode(),
                        editUserInfoFragment.getBinding().etPhone.getPhoneNumber(),
                        StringsKt.trim((CharSequence) String.valueOf(editUserInfoFragment.getBinding().etName.getText())).toString(),
                        StringsKt.trim((CharSequence) String.valueOf(editUserInfoFragment.getBinding().etSurname.getText())).toString(),
                        StringsKt.trim((CharSequence) String.valueOf(editUserInfoFragment.getBinding().etBirthDate.getText())).toString(),
                        editUserInfoFragment.getBinding().cbEmail.isChecked(),
                        editUserInfoFragment.getBinding().cbSms.isChecked(),
                        editUserInfoFragment.getBinding().cbCall.isChecked(),
                        editUserInfoFragment.getBinding().cbPersonalizeDataPermission.isChecked()));
                break;

            case 6:
                PopupDialogFragment compose_popupFragment = (PopupDialogFragment) owner;
                // When outside clicks are disabled, the back press is still consumed but the
                // dialog stays open.
                if(!compose_popupFragment.args.getDisableOutsideClick()) {
                    compose_popupFragment.dismiss();
                }
                break;

            case 7:
                GarmeRixDialogFragment popupFragment = (GarmeRixDialogFragment) owner;
                // Same rule as mode 6, read from popupArgs.
                if(!popupFragment.popupArgs.getDisableOutsideClick()) {
                    popupFragment.dismiss();
                }
                break;

            // Any mode outside 0 to 7 lands here, so the owner must then be an
            // OrderConfirmationFragment.
            default:
                // The order confirmation's back press is BasketArgs, as its fragment sends it.
                ((OrderConfirmationFragment) owner).getViewModel().onEvent(BasketArgs.INSTANCE);
        }
    }
}
