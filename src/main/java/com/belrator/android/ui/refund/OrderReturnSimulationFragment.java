/*
 * Shows the result of a simulated order return as a list and lets the user continue with it.
 * newInstance stores the response in the argument bundle under a string key, and initView reads it
 * back under the same key. initView keeps the response in a field and hands its simulation result
 * to an OrderReturnSimulationAdapter. The continue button posts a SimulationResultEvent carrying
 * that stored response, so initView must have run before the click can send anything useful.
 */
package com.belrator.android.ui.refund;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.SimulationResultEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.network.response.SimulateOrderReturnResponse;
import com.belrator.android.utils.FragmentUtils;

public class OrderReturnSimulationFragment extends BaseFragment {

  @BindView(R.id.order_simulation_recycler_view) RecyclerView recyclerView;

  private SimulateOrderReturnResponse simulationResponse;

  /**
   * The response travels as a Parcelable in the fragment arguments, so the key used here must
   * match the one read in initView.
   */
  public static OrderReturnSimulationFragment newInstance(
      SimulateOrderReturnResponse simulateOrderReturnResponse) {
    Bundle args = new Bundle();
    args.putParcelable("key.simulation.response", simulateOrderReturnResponse);
    OrderReturnSimulationFragment fragment = new OrderReturnSimulationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_order_return_simulation;
  }

  @Override public FragmentUtils.TransitionAnimations getPageAnimations() {
    return new FragmentUtils.TransitionAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
        R.anim.fade_in, R.anim.fade_out);
  }

  @Override protected ToolbarConfig getToolbarConfig() {
    return new ToolbarConfig(getActivity().hashCode(), R.drawable.icon_geri,
        getString(R.string.title_return_amount_calculation));
  }

  /**
   * The generated binding wires this to the continue button. The posted event carries the same
   * response object that initView read from the arguments.
   */
  @OnClick(R.id.continue_button) public void onClick(View view) {
    postEvent(new SimulationResultEvent(simulationResponse));
  }

  @Override protected void initView(LayoutInflater inflater, View view) {
    // The fragment has to be created through newInstance, since this line reads the response only
    // from the argument bundle.
    this.simulationResponse = getArguments().getParcelable("key.simulation.response");
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(
        new OrderReturnSimulationAdapter(getContext(),
            simulationResponse.getSimulationResult()));
  }

  @Override public String getScreenName(ScreenInfo screenInfo) {
    return null;
  }
}
