/*
 * Shows active orders followed by finished orders as one RecyclerView list, with no separate
 * header rows. Positions below the active list's size index that list. Higher positions index the
 * finished list, offset by that size. Each row works out from its adapter position and the active
 * list size whether to show a section subtitle and which colors to use. A tap on a row's card
 * posts an OrderDetailsEvent carrying that order's id on the app EventBus.
 */
package com.belrator.android.ui.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.belrator.android.R;
import com.belrator.android.core.BaseRecyclerAdapter;
import com.belrator.android.core.BaseViewHolder;
import com.belrator.android.core.EventBus;
import com.belrator.android.events.OrderDetailsEvent;
import com.belrator.android.models.Order;
import com.belrator.android.utils.ListUtils;

import java.util.List;

public class OrdersAdapter extends BaseRecyclerAdapter {

    private LayoutInflater inflater;

    /**
     * Either list may be null. getItem, getItemCount and the view holder all treat null as absent.
     */
    public List<Order> activeOrders;
    private List<Order> finishedOrders;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    public OrdersAdapter(Context context, List<Order> activeOrders, List<Order> finishedOrders) {
        inflater = LayoutInflater.from(context);
        this.activeOrders = activeOrders;
        this.finishedOrders = finishedOrders;
    }

    /**
     * Every row uses the same item layout. viewType is not used.
     */
    public BaseViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        return new OrdersViewHolder(inflater.inflate(R.layout.item_orders, parent, false));
    }

    @Override
    public Object getItem(int position) {

        // For example, with 3 active orders, position 4 maps to finishedOrders.get(1). When the
        // active list is null, positions index the finished list directly.
        if (activeOrders != null) {
            if (position < activeOrders.size()) {
                return activeOrders.get(position);
            } else {
                return finishedOrders.get(position - activeOrders.size());
            }
        } else {
            return finishedOrders.get(position);
        }
    }

    /**
     * Renders one order and forwards card taps as order detail events.
     */
    class OrdersViewHolder extends BaseViewHolder<Order> implements View.OnClickListener {

        private View rootView;

        @BindView(R.id.item_orders_no_text_view)
        TextView orderNo;

        @BindView(R.id.item_orders_date_text_view)
        TextView orderDate;

        @BindView(R.id.item_orders_amount_text_view)
        TextView orderAmount;

        @BindView(R.id.item_orders_status_text_view)
        TextView orderStatus;

        @BindView(R.id.item_order_subtitle_text_view)
        TextView orderSubtitle;

        @BindView(R.id.item_orders_card_view)
        CardView ordersCardView;

        /**
         * Saved during bind so that onClick can post this row's order id.
         */
        private Order order;

        public OrdersViewHolder(View view) {
            super(view);
            rootView = view;
        }

        @Override
        public void bind(Order item) {

            order = item;


			// Set again on every bind because holders are reused. The listener reads the order
			// stored for the latest bind.
			InstrumentationCallbacks.setOnClickListenerCalled(ordersCardView, this);

            Resources resources = rootView.getResources();

            int currentPosition = getAdapterPosition();

            // -1 when the active list is null, so the position comparison below can never match.
            int sizeActiveOrders = -1;

            List<Order> activeOrders = null;
            if (OrdersAdapter.this.getActiveOrders() != null) {
                activeOrders = OrdersAdapter.this.getActiveOrders();
                sizeActiveOrders = activeOrders.size();
            }

            List<Order> finishedOrders = null;
            if (OrdersAdapter.this.getFinishedOrders() != null) {
                finishedOrders = OrdersAdapter.this.getFinishedOrders();

            }

            // Decides the subtitle shown above a row. With 2 active and 3 finished orders,
            // position 0 gets the active subtitle and position 2 (the first finished row) gets the
            // completed subtitle. Every other row hides it.
            if (!ListUtils.isEmpty(activeOrders) && currentPosition == 0) {
                orderSubtitle.setText(resources.getString(R.string.sub_title_active_orders));
                orderSubtitle.setVisibility(View.VISIBLE);
            } else if (currentPosition == sizeActiveOrders && !ListUtils.isEmpty(activeOrders)) {
                if (!ListUtils.isEmpty(activeOrders)) {
                    orderSubtitle.setText(resources.getString(R.string.sub_title_completed_orders));
                    orderSubtitle.setVisibility(View.VISIBLE);
                }
            } else if (!ListUtils.isEmpty(finishedOrders)) {
                if (currentPosition == 0) {
                    orderSubtitle.setText(resources.getString(R.string.sub_title_completed_orders));
                    orderSubtitle.setVisibility(View.VISIBLE);
                } else {
                    orderSubtitle.setVisibility(View.GONE);
                }
            } else {
                // The subtitle is hidden explicitly in each remaining case, so a recycled row does
                // not keep a subtitle from an earlier position.
                orderSubtitle.setVisibility(View.GONE);
            }


            // Active rows get a tinted card and one status color. Finished rows, and every row
            // when the active list is null or empty, get a white card and the other status color.
            if (OrdersAdapter.this.getActiveOrders() != null && sizeActiveOrders > 0) {
                if (currentPosition < sizeActiveOrders) {
                    ordersCardView.setCardBackgroundColor(resources.getColor(R.color.c_fffde3));
                    orderStatus.setTextColor(resources.getColor(R.color.c_1e9d00));
                } else {
                    ordersCardView.setCardBackgroundColor(resources.getColor(R.color.white));
                    orderStatus.setTextColor(resources.getColor(R.color.c_d0021b));
                }

            } else {
                ordersCardView.setCardBackgroundColor(resources.getColor(R.color.white));
                orderStatus.setTextColor(resources.getColor(R.color.c_d0021b));
            }

			// The text fields are set on every bind, which overwrites whatever a recycled holder
			// showed before.
			orderNo.setText(item.getOrderNumber());
			orderDate.setText(item.getOrderDate());
			orderAmount.setText(item.getGrandTotal());
			orderStatus.setText(item.getOrderStatusMessage());

        }

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.item_orders_card_view:
					EventBus.post(new OrderDetailsEvent(order.getOrderId()));
					break;

				default:
					break;
			}
		}
    }

    @Override
    public int getItemCount() {
        // The sum of the sizes of whichever lists are non-null, or 0 when both are null.
        if (activeOrders != null && finishedOrders != null) {
            return activeOrders.size() + finishedOrders.size();
        } else if (activeOrders != null) {
            return activeOrders.size();
        } else if (finishedOrders != null) {
            return finishedOrders.size();
        } else {
            return 0;
        }
    }

    public List<Order> getActiveOrders() {
        return activeOrders;
    }

    /**
     * Replaces the list reference only. getItem and bind read it on the next call.
     */
    public void setActiveOrders(List<Order> activeOrders) {
        this.activeOrders = activeOrders;
    }

    public List<Order> getFinishedOrders() {
        return finishedOrders;
    }

    public void setFinishedOrders(List<Order> finishedOrders) {
        this.finishedOrders = finishedOrders;
    }
}
