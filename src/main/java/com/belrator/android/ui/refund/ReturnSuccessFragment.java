/*
 * Shows the outcome of a created return. newInstance places a CreateReturnResponse in the argument
 * bundle. initView reads it back and fills four text views with the return code, message, address
 * label and address from its return result. No state is kept beyond the bound views.
 */
package com.belrator.android.ui.refund;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.response.CreateReturnResponse;
import com.belrator.android.views.LcwTextView;

public class ReturnSuccessFragment extends BaseFragment {

  @BindView(R.id.return_code) LcwTextView returnCode;
  @BindView(R.id.return_message) LcwTextView returnMessage;
  @BindView(R.id.title_return_address) LcwTextView titleReturnAddress;
  @BindView(R.id.return_address) LcwTextView returnAddress;

  @Override protected int getLayoutId() {
    return R.layout.fragment_return_success;
  }

  @Override protected ToolbarConfig getToolbarConfig() {
    return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri,
        getString(R.string.return_success));
  }

  /**
   * The key written here must match the one initView reads, or initView gets no response.
   */
  public static ReturnSuccessFragment newInstance(CreateReturnResponse response) {
    Bundle args = new Bundle();
    args.putParcelable("key.create_return_response", response);
    ReturnSuccessFragment fragment = new ReturnSuccessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initView(LayoutInflater inflater, View view) {
    CreateReturnResponse response =
        getArguments().getParcelable("key.create_return_response");
    // The label string is joined directly to the numeric RMA code, so any spacing between them
    // must come from the string resource. For a label ending in a space and code 12345, the text
    // is the label followed by 12345.
    this.returnCode.setText(
        getString(R.string.return_code) + Long.toString(response.getReturnResult().getRmaCode()));
    returnMessage.setText(response.getReturnResult().getReturnMessage());
    titleReturnAddress.setText(response.getReturnResult().getReturnAddressLabel());
    returnAddress.setText(response.getReturnResult().getReturnAddress());
  }

  @Override public String getScreenName(ScreenInfo screenInfo) {
    return null;
  }
}
