/*
 * Lists the order's items so the user can mark items for return with a reason and a count, and
 * validates those choices. On Continue, each marked item becomes a ReturnItem, and a
 * ReturnRequestEvent carrying the order id is posted for the hosting activity to simulate. onClick
 * reads the return flag and the two indexes from the same item list that was handed to the
 * adapter.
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
import com.belrator.android.events.ReturnRequestEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.ReturnItem;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.network.response.OrderReturnSelectionResponse;
import com.belrator.android.utils.DebugUtils;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.FragmentUtils;
import com.belrator.android.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderReturnFragment extends BaseFragment {

    /**
     * Read from the arguments in initViews; onClick depends on it being set.
     */
    private OrderReturnSelectionResponse response;
    @BindView(R.id.return_items_recycler_view) RecyclerView recyclerView;


    public OrderReturnFragment() {
    }

    public static OrderReturnFragment newInstance(OrderReturnSelectionResponse response) {
        Bundle args = new Bundle();
        args.putParcelable("key.order.response", response);
        OrderReturnFragment fragment = new OrderReturnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentUtils.TransitionAnimations getAnimations() {
        return new FragmentUtils.TransitionAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected ToolbarConfig createHeaderConfig() {
        // The toolbar config is keyed by the hosting activity's hash code.
        return new ToolbarConfig(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.title_return_order));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_return_order;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        response = getArguments().getParcelable("key.order.response");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Logs the whole item list once, at the first null entry, then stops scanning; null items
        // are still passed to the adapter.
        for (ShoppingCartItem shoppingCartItem:
                response.getOrderDetailItems()) {
            if(shoppingCartItem==null){
                DebugUtils.logList("shoppingCardItem", response.getOrderDetailItems());
                break;
            }
        }
        recyclerView.setAdapter(new OrderReturnItemsAdapter(getContext(), response.getOrderDetailItems(), response.getReturnReasons()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @OnClick(value = {R.id.continue_button})
    public void onClick(View view) {
        List<ReturnItem> returnItems = new ArrayList<>();
        // Null items and items not marked for return are skipped. The reason index is checked
        // before the count index, and the first item missing either stops the submit with a
        // warning, so nothing is posted.
        for (ShoppingCartItem sci : response.getOrderDetailItems()) {
            if (sci != null && sci.isReturn()) {
                if (sci.getReturnReasonIndex() != -1) {
                    if (sci.getReturnCountIndex() != -1) {
                        // The count index is zero-based, so index 0 means a quantity of 1 and
                        // index 2 means 3. The reason id is looked up in the return reasons list
                        // at the chosen index.
                        returnItems.add(new ReturnItem(sci.getItemId(),
                                sci.getReturnCountIndex() + 1,
                                response.getReturnReasons().get(sci.getReturnReasonIndex()).getReturnReasonId()));
                    } else {
                        DialogUtils.createAlertBuilder(getContext(), true, R.string.warn_return_count)
                                .a(R.string.alert_positive_text, null)
                                .c();
                        return;
                    }
                } else {
                    DialogUtils.createAlertBuilder(getContext(), true, R.string.warn_return_reason)
                            .a(R.string.alert_positive_text, null)
                            .c();
                    return;
                }
            }
        }
        // If no item was marked for return, a warning is shown instead of an event.
        if (ListUtils.isEmpty(returnItems)) {
            DialogUtils.createAlertBuilder(getContext(), true, R.string.warn_return_empty)
                    .a(R.string.alert_positive_text, null)
                    .c();
        } else {
            // send event
            postEvent(new ReturnRequestEvent(returnItems, response.getOrderId()));
        }
    }

    /**
     * Returns null as this screen's analytics name.
     */
    @Override
    public String getAnalyticsName(BaseFragment.ScreenInfo screenInfo) {
        return null;
    }
}
