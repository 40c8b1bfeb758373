/*
 * Shows a dialog the user cannot cancel, telling an inactive user to contact support. The view is
 * inflated in onCreateView, its clicks are bound to an inner holder object, and that binding is
 * released in onDestroyView. Either button closes the dialog; the phone text first starts a call
 * to the customer service number.
 */
package com.belrator.android.ui.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrator.android.R;
import com.belrator.android.utils.KeyboardUtils;

public class InactiveUserDialogFragment extends DialogFragment {

    /**
     * Binding returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder binder;

    public static InactiveUserDialogFragment newInstance() {
        return new InactiveUserDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps do not close the dialog, so it ends only through one of
        // its two buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_fragment_inactive_user, container, false);

        // Binds a separate holder instead of the fragment; being a non-static inner class, the
        // holder can still call the fragment's dismiss, getActivity and getString.
        binder = ButterKnife.bind(new InactiveUserDialogViews(), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the click listeners when the view is torn down; the next onCreateView binds
        // afresh.
        binder.unbind();
    }

    class InactiveUserDialogViews {

        @OnClick({R.id.inactive_user_dialog_submit_button, R.id.inactive_user_dialog_phone_text_view})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.inactive_user_dialog_submit_button:
                    dismiss();
                    break;
                case R.id.inactive_user_dialog_phone_text_view:
                    // The number comes from a string resource, and the dialog is dismissed after
                    // the dial request.
                    KeyboardUtils.dialPhone(getActivity(),
                            getString(R.string.msg_contact_customer_service_number));
                    dismiss();
                    break;
            }
        }
    }
}
