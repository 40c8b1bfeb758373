package app.view.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.belrator.android.R;
import com.google.android.material.textfield.TextInputLayout;
import com.lcw.uicomponent.edittext.LcwEmailEditText;
import com.lcw.uicomponent.edittext.LcwPasswordEditText;
import com.lcw.uicomponent.edittext.LcwPhoneEditText;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;

import app.view.ErrorView;
import register.PasswordRulesUnifiedView;

/**
 * View binding of layout/fragment_register.xml. RegisterFragment reads its buttons (the register button submits the form through RegisterAction), first name, GDPR
 * check, error view and password rules; its form helpers (SubmitFormCoroutine, FieldErrorListener,
 * CheckedChangeHandler, RegisterStateObserver) read the e-mail, phone and password fields and the
 * permission and contract checks, the e-mail and phone fields also as emailInput and phoneInput.
 */
public final class RegisterBinding implements ViewBinding {
    private final ScrollView rootView;
    public final LcwTextView loginButton;
    public final LcwTextView regionButton;
    public final LcwTextView termsButton;
    public final LcwCheckBox gdprCheckBox;
    public final TextInputLayout firstNameInput;
    public final ErrorView errorView;
    public final PasswordRulesUnifiedView passwordRulesUnifiedView;
    public final LcwEmailEditText etEmail;
    public final LcwPhoneEditText etPhone;
    public final LcwPasswordEditText etPassword;
    public final LcwLinearLayout llPasswordCheck;
    public final LcwCheckBox cbEmail;
    public final LcwCheckBox cbSms;
    public final LcwCheckBox cbCall;
    public final LcwCheckBox cbContract;
    public final LcwTextView tvErrorContractInfo;
    public final LcwButtonPrimary btnRegister;
    public final LcwEmailEditText emailInput;
    public final LcwPhoneEditText phoneInput;

    private RegisterBinding(ScrollView rootView, View[] v) {
        this.rootView = rootView;
        this.loginButton = (LcwTextView) v[0];
        this.regionButton = (LcwTextView) v[1];
        this.termsButton = (LcwTextView) v[2];
        this.gdprCheckBox = (LcwCheckBox) v[3];
        this.firstNameInput = (TextInputLayout) v[4];
        this.errorView = (ErrorView) v[5];
        this.passwordRulesUnifiedView = (PasswordRulesUnifiedView) v[6];
        this.etEmail = (LcwEmailEditText) v[7];
        this.etPhone = (LcwPhoneEditText) v[8];
        this.etPassword = (LcwPasswordEditText) v[9];
        this.llPasswordCheck = (LcwLinearLayout) v[10];
        this.cbEmail = (LcwCheckBox) v[11];
        this.cbSms = (LcwCheckBox) v[12];
        this.cbCall = (LcwCheckBox) v[13];
        this.cbContract = (LcwCheckBox) v[14];
        this.tvErrorContractInfo = (LcwTextView) v[15];
        this.btnRegister = (LcwButtonPrimary) v[16];
        this.emailInput = this.etEmail;
        this.phoneInput = this.etPhone;
    }

    private static final int[] IDS = {
        R.id.loginButton, R.id.regionButton, R.id.termsButton, R.id.gdprCheckBox, R.id.firstNameInput,
        R.id.errorView, R.id.passwordRulesUnifiedView, R.id.etEmail, R.id.etPhone, R.id.etPassword,
        R.id.llPasswordCheck, R.id.cbEmail, R.id.cbSms, R.id.cbCall, R.id.cbContract, R.id.tvErrorContractInfo,
        R.id.btnRegister
    };

    /** The view must be the register layout's root, or bind throws. */
    public static RegisterBinding bind(View view) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = view.findViewById(IDS[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IDS[i])));
            }
        }
        return new RegisterBinding((ScrollView) view, views);
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
