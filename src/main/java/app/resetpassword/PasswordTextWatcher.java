/*
 * Watches a password field and forwards each finished edit to the fragment's view model as an
 * OnPasswordChange. Mode 0 marks the text as the main password and any other mode marks it as the
 * verify password.
 */
package app.resetpassword;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final int mode;
    public final ResetPasswordFragment owner;
    public PasswordTextWatcher(ResetPasswordFragment resetPasswordFragment, int i) {
        this.mode = i;
        this.owner = resetPasswordFragment;
    }



    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // String.valueOf turns a null Editable into the text "null" rather than throwing.
                String text = String.valueOf(editable);
                this.owner.getViewModel().onEvent(new OnPasswordChange(text, false));
                return;
            default:
                String verifyText = String.valueOf(editable);
                this.owner.getViewModel().onEvent(new OnPasswordChange(verifyText, true));
                return;
        }
    }

    /**
     * Does nothing in every mode; only afterTextChanged sends events.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
        }
    }

    /**
     * Does nothing in every mode, like beforeTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
        }
    }
}
