/*
 * Shows the result screen after a successful signup. newInstance stores the email in the
 * arguments, and setupViews formats it into the success message. The success button and the
 * toolbar home item both leave the flow through the hosting SmsConfirmationActivity.
 */
package com.belrator.android.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.views.LcwTextView;

public class SignupSuccessFragment extends BaseFragment {

  @BindView(R.id.signup_success_message_text_view)
  LcwTextView lcwTextView;

  public static SignupSuccessFragment newInstance(String email) {
    Bundle args = new Bundle();
    args.putString("key.signup.email", email);
    SignupSuccessFragment signupSuccessFragment = new SignupSuccessFragment();
    signupSuccessFragment.setArguments(args);
    return signupSuccessFragment;
  }

  @Override protected ToolbarConfig getToolbarEvent() {
    return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icn_kapat,
        getString(R.string.title_toolbar_signup_success));
  }

  @Override protected void setupViews(LayoutInflater inflater, View view) {
    // Needs the arguments set by newInstance; if the fragment is built any other way,
    // getArguments() is null and this line throws.
    String email = getArguments().getString("key.signup.email");
    lcwTextView.setText(getString(R.string.msg_signup_success_content, email));
  }

  @OnClick(R.id.signup_success_button) public void onClick(View view) {
    // SmsConfirmationActivity overrides finish() to open the home screen instead when it was
    // started with its open-home flag.
    getActivity().finish();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The cast assumes the host is SmsConfirmationActivity, whose openHome starts HomeActivity and
    // finishes the host; super is still called afterwards.
    if (item.getItemId() == android.R.id.home) {
      ((SmsConfirmationActivity) getActivity()).openHome();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public String getTrackingName(ScreenInfo screenInfo) {
    return "uyelik-basarili";
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_signup_success;
  }
}
