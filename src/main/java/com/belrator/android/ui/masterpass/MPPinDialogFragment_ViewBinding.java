/*
 * Binds the PIN dialog fragment's view fields by looking up each id in the given root view and
 * casting it to the expected widget type, and clears those fields again on unbind. The constructor
 * has to run after the dialog layout is inflated, and the fields are usable only until unbind.
 * Unbind drops its fragment reference first, so a second call throws IllegalStateException.
 */
package com.belrator.android.ui.masterpass;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;
import com.belrator.android.views.LcwTextView;
import com.belrator.android.views.PinEntryView;

public class MPPinDialogFragment_ViewBinding implements Unbinder {
    private MPPinDialogFragment target;

    /**
     * Each lookup throws with the quoted field description if the id is missing or the view has a
     * different type, so removing or retyping any of these ids in the layout makes construction
     * fail.
     */
    public MPPinDialogFragment_ViewBinding(MPPinDialogFragment target, View source) {
        this.target = target;

        target.mpPinDialogTitleTextView = Utils.findRequiredViewAsType(source, R.id.mp_pin_dialog_title_text_view, "field 'mpPinDialogTitleTextView'", LcwTextView.class);
        target.mpPinDialogMessageTextView = Utils.findRequiredViewAsType(source, R.id.mp_pin_dialog_message_text_view, "field 'mpPinDialogMessageTextView'", TextView.class);
        target.pinEditText = Utils.findRequiredViewAsType(source, R.id.mp_pin_dialog_edit_text, "field 'pinEditText'", PinEntryView.class);
        target.countDownTextView =  Utils.findRequiredViewAsType(source, R.id.countdown_text_view, "field 'countDownTextView'", LcwTextView.class);
        target.countDownTextViewDescription =  Utils.findRequiredViewAsType(source, R.id.countdown_text_view_description, "field 'countDownTextViewDescription'", LcwTextView.class);
        target.mpPinDialogCancelButton = Utils.findRequiredViewAsType(source, R.id.mp_pin_dialog_cancel_button, "field 'mpPinDialogCancelButton'", Button.class);
        target.mpPinDialogSubmitButton = Utils.findRequiredViewAsType(source, R.id.mp_pin_dialog_submit_button, "field 'mpPinDialogSubmitButton'", Button.class);
        target.mpPinDialogResendButton = Utils.findRequiredViewAsType(source, R.id.mp_pin_dialog_resend_button, "field 'mpPinDialogResendButton'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the views are cleared, so
        // a repeated unbind stops at the null check instead of touching the fragment again.
        MPPinDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the destroyed view hierarchy be garbage collected while
        // the fragment object lives on, so the fragment must not read these fields after unbind.
        target.mpPinDialogTitleTextView = null;
        target.mpPinDialogMessageTextView = null;
        target.pinEditText = null;
        target.countDownTextView = null;
        target.countDownTextViewDescription = null;
        target.mpPinDialogCancelButton = null;
        target.mpPinDialogSubmitButton = null;
        target.mpPinDialogResendButton = null;
    }
}
