/*
 * Binds AccountInfoFragment's eight view fields by id, each checked against its expected type, and
 * sends the change-password button to target.onClick through a DebouncingOnClickListener passed to
 * c_2.a. unbind nulls every field, passes null for the button and drops it, and it throws if
 * called a second time.
 */
package com.belrator.android.ui.account;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwFloatingTitleDateSelectSpinner;
import com.belrator.android.views.LcwFloatingTitleEditText;
import com.belrator.android.views.LcwFloatingTitleSpinner;

public class AccountInfoFragment_ViewBinding implements Unbinder {
    private AccountInfoFragment target;

    private View changePasswordView;

    public AccountInfoFragment_ViewBinding(AccountInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type,
        // naming the field in its message.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
        target.nameAndLastnameEditText = Utils.findRequiredViewAsType(source, R.id.account_info_name_lastname_edit_text, "field 'nameAndLastnameEditText'", LcwFloatingTitleEditText.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.account_info_email_edit_text, "field 'emailEditText'", LcwFloatingTitleEditText.class);
        target.telEditText = Utils.findRequiredViewAsType(source, R.id.account_info_tel_edit_text, "field 'telEditText'", LcwFloatingTitleEditText.class);
        target.campaignsLinearLayout = Utils.findRequiredViewAsType(source, R.id.account_campaigns_linear_layout, "field 'campaignsLinearLayout'", LinearLayout.class);
        target.citySpinner = Utils.findRequiredViewAsType(source, R.id.account_info_city_spinner, "field 'citySpinner'", LcwFloatingTitleSpinner.class);
        target.genderSpinner = Utils.findRequiredViewAsType(source, R.id.account_info_gender_spinner, "field 'genderSpinner'", LcwFloatingTitleSpinner.class);
        target.birthDateSpinner = Utils.findRequiredViewAsType(source, R.id.account_info_birthdate_spinner_date, "field 'birthDateSpinner'", LcwFloatingTitleDateSelectSpinner.class);
        // Only the change-password button gets a click handler, and it is kept in
        // changePasswordView so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.account_change_password_button, "method 'onClick'");
        changePasswordView = view;
        c_2.a(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountInfoFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.parentView = null;
        target.nameAndLastnameEditText = null;
        target.emailEditText = null;
        target.telEditText = null;
        target.campaignsLinearLayout = null;
        target.citySpinner = null;
        target.genderSpinner = null;
        target.birthDateSpinner = null;

        // The button gets a null handler before its reference is dropped, so it no longer calls
        // the released fragment.
        c_2.a(changePasswordView, (View.OnClickListener) null);
        changePasswordView = null;
    }
}
