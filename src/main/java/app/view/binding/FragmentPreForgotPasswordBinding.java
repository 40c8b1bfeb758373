package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.belrator.android.R;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwTextView;

/**
 * The binding of layout/fragment_pre_forgot_password as PreForgotPasswordFragment and its event
 * handler read it: the send-again button as primary and the text about the sent mail as labelText.
 */
public final class FragmentPreForgotPasswordBinding implements ViewBinding {
    private final View root;
    public final LcwButtonPrimary primary;
    public final LcwTextView labelText;

    public FragmentPreForgotPasswordBinding(View root, LcwButtonPrimary primary, LcwTextView labelText) {
        this.root = root;
        this.primary = primary;
        this.labelText = labelText;
    }

    public static FragmentPreForgotPasswordBinding bind(View view) {
        LcwButtonPrimary primary = view.findViewById(R.id.btnSendAgain);
        LcwTextView labelText = view.findViewById(R.id.tvDescriptionForMail);
        if (primary == null || labelText == null) {
            int id = primary == null ? R.id.btnSendAgain : R.id.tvDescriptionForMail;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new FragmentPreForgotPasswordBinding(view, primary, labelText);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
