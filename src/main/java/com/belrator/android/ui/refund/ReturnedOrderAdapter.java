/*
 * Lists order returns, one row per OrderReturn from the list given to the constructor. Each row
 * shows the date, number, optional expected refund and status, plus a settings button that appears
 * only for cancelable returns. Tapping that button opens a popup menu. Choosing the cancel item
 * posts a CancelReturnEvent with the row's OrderReturn on the EventBus, and a subscriber such as
 * ReturnedOrdersFragment carries out the actual cancellation.
 */
package com.belrator.android.ui.refund;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.CancelReturnEvent;
import com.belrator.android.models.OrderReturn;
import com.belrator.android.views.LcwTextView;

import java.util.List;

public class ReturnedOrderAdapter extends BaseRecyclerAdapter {
  private LayoutInflater inflater;
  private List<OrderReturn> orders;

  /**
   * Delegates to getOrder, so lookups by position always read the same list that getItemCount
   * measures.
   */
  @Override public Object getItem(int position) {
    return getOrder(position);
  }

  public ReturnedOrderAdapter(Context context, List<OrderReturn> orderReturns) {
    this.inflater = LayoutInflater.from(context);
    this.orders = orderReturns;
  }

  public OrderReturn getOrder(int position) {
    return orders.get(position);
  }

  /**
   * There is only one row type, so this always builds a ReturnViewHolder whatever viewType is.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createReturnViewHolder(parent, viewType);
  }

  public ReturnViewHolder createReturnViewHolder(ViewGroup parent, int viewType) {
    return new ReturnViewHolder(inflater.inflate(R.layout.item_refund, parent, false));
  }

  @Override public int getItemCount() {
    return this.orders.size();
  }

  class ReturnViewHolder extends BaseViewHolder<OrderReturn> implements View.OnClickListener {
    @BindView(R.id.refund_date) LcwTextView refundDate;
    @BindView(R.id.refund_number) LcwTextView refundNumber;
    @BindView(R.id.refund_amount) LcwTextView refundAmount;
    @BindView(R.id.refund_status) LcwTextView refundStatus;
    @BindView(R.id.refund_settings) ImageButton refundSettings;

    public ReturnViewHolder(View itemView) {
      super(itemView);
      // Click listener registered through the AppDynamics instrumentation hook
      c_2.a(refundSettings, this);
    }

    /**
     * Rows are recycled, so both the amount and the settings button get their visibility set on
     * every bind. Otherwise a view hidden for an earlier item would stay hidden for this one.
     */
    @Override public void bind(OrderReturn item) {
      refundDate.setText(item.getOrderDate());
      refundNumber.setText(item.getOrderNumber());
      // TextUtils.isEmpty treats null and "" alike, so either one hides the amount view instead of
      // showing blank text.
      if (!TextUtils.isEmpty(item.getExpectedRefund())) {
        refundAmount.setVisibility(View.VISIBLE);
        refundAmount.setText(item.getExpectedRefund());
      } else {
        refundAmount.setVisibility(View.GONE);
      }
      refundStatus.setText(item.getReturnStatusMessage());
      refundSettings.setVisibility(item.isCancelable() ? View.VISIBLE : View.GONE);
    }

    /**
     * A new popup is built on every tap and anchored to the tapped settings button.
     */
    @Override public void onClick(View v) {
      PopupMenu popup = new PopupMenu(v.getContext(), v);
      popup.setOnMenuItemClickListener(this::handleMenuItem);
      popup.inflate(R.menu.menu_return_order);
      popup.show();
    }

    private boolean handleMenuItem(MenuItem item) {
      if (item.getItemId() == R.id.cancel_return) {
        // The event carries the item at the row's current adapter position in the same orders list
        // the adapter shows.
        EventBus.post(new CancelReturnEvent(orders.get(getAdapterPosition())));
      }
      // Returns true for every menu item, so the click counts as handled even when it is not the
      // cancel item.
      return true;
    }
  }
}
