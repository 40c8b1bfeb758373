/*
 * Shows the details of one order. onViewReady reads an OrderResponse from the arguments and passes
 * it to bindOrderResponse, which fills the header, action buttons, addresses, price rows, refund
 * card and item list. Button taps and the address popup do not act on the order themselves. They
 * post an OrderActionEvent or an AddressChangeEvent built from the stored response.
 * reloadOrderDetails asks for the order again under this fragment's request UUID, and the sticky
 * OrderResponse subscriber rebinds the views when a reply with that UUID arrives. onStart calls
 * registerEventBus and onStop calls unregisterEventBus, and these calls mark the period in which
 * that subscriber can receive replies.
 */
package com.belrator.android.ui.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrator.android.R;
import com.belrator.android.core.AppEventBus;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.core.LcwApplication;
import com.belrator.android.events.AddressChangeEvent;
import com.belrator.android.events.OrderActionEvent;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Address;
import com.belrator.android.models.OrderAction;
import com.belrator.android.models.OrderDetail;
import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.network.CallBackWrapper;
import com.belrator.android.network.request.OrderDetailsRequest;
import com.belrator.android.network.response.OrderResponse;
import com.belrator.android.ui.basket.BasketAdapter;
import com.belrator.android.utils.DialogUtils;
import com.belrator.android.utils.ListUtils;
import com.belrator.android.utils.LoginUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.solovyev.android.views.llm.LinearLayoutManager;

public class OrderFragment extends BaseFragment
{
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.order_detail_date_text_view)
    TextView orderDateTextView;
    @BindView(R.id.order_detail_order_no_text_view)
    TextView orderNoTextView;
    @BindView(R.id.order_detail_tracking_msg_text_view)
    TextView trackingMsgTextView;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.tracking_button)
    Button trackingButton;
    @BindView(R.id.return_button)
    Button returnButton;
    @BindView(R.id.order_detail_shipping_address_text_view)
    TextView shippingAddresTextView;

    @BindView(R.id.order_detail_option_image_button)
    ImageButton optionsImageButton;

    @BindView(R.id.order_detail_billing_address_text_view)
    TextView billingAddresTextView;
    @BindView(R.id.order_detail_basket_info_recycle_view)
    RecyclerView basketInfoRecycleView;
    @BindView(R.id.order_detail_total_text_view)
    TextView totalTextView;
    @BindView(R.id.order_detail_discounts_table_row)
    TableRow discountsTableRow;
    @BindView(R.id.order_detail_discounts_text_view)
    TextView discountsTextView;
    @BindView(R.id.order_detail_sub_total_text_view)
    TextView subTotalTextView;
    @BindView(R.id.order_detail_shipping_cost_text_view)
    TextView shippingCostTextView;
    @BindView(R.id.order_detail_cod_price_text_view)
    TextView codPriceTextView;
    @BindView(R.id.order_detail_cod_container)
    TableRow codPriceContainer;
    @BindView(R.id.order_detail_grand_total_text_view)
    TextView grandTotalTextView;
    @BindView(R.id.order_detail_lcw_money_table_row)
    TableRow briroDexTableRow;
    @BindView(R.id.order_detail_lcw_money_text_view)
    TextView briroDexTextView;
    @BindView(R.id.order_detail_net_amount_text_view)
    TextView netAmountTextView;
    @BindView(R.id.order_detail_payment_info_text_view)
    TextView paymentInfoTextView;
    @BindView(R.id.order_detail_refund_title_text_view)
    TextView refundTitleTextView;
    @BindView(R.id.order_detail_refund_info_card_view)
    CardView refundInfoCardView;
    @BindView(R.id.order_detail_refund_info_text_view)
    TextView refundInfoTextView;
    @BindView(R.id.cardViewBillingAddresss)
    CardView cardViewBillingAddresss;
    @BindView(R.id.shippingAddressDefinitionTextView)
    TextView shippingAddressDefinitionTextView;

    /**
     * Created on the first bind that has items, then reused. Later binds only swap its items.
     */
    private BasketAdapter basketAdapter;
    /**
     * Response taken from the arguments. The click handlers and reloadOrderDetails read the order
     * id, order number and e-mail from it. onEvent binds a newer response to the views but does
     * not replace this field.
     */
    private OrderResponse orderResponse;

    /**
     * Delivery method of the shipping address, copied at the end of bindOrderDetail and sent with
     * AddressChangeEvent. It stays 0 until an order detail has been bound.
     */
    private int deliveryMethodId = 0;

    /**
     * Stores the response as a Parcelable under the same key that onViewReady reads it back from.
     * Because it sits in the arguments bundle, the order is still there when the fragment is
     * recreated.
     */
    public static OrderFragment newInstance(final OrderResponse orderResponse)
    {
        Bundle args = new Bundle();
        args.putParcelable("key.order.details.response", orderResponse);

        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getScreenName(ScreenInfo screenInfo)
    {
        return "siparis-detay";
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected ToolbarConfig getToolbarConfig()
    {
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri, getString(R.string.order_detail));
    }

    @Override
    public void onStop()
    {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected void onViewReady(final LayoutInflater inflater, final View rootView)
    {
        orderResponse = getArguments().getParcelable("key.order.details.response");
        bindOrderResponse(orderResponse);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        registerEventBus();
        // Posting defers the scroll until after the pending layout work, so the screen opens at
        // the top even when binding has changed the scroll range.
        scrollView.post(this::scrollToTop);
    }

    private void scrollToTop()
    {
        scrollView.scrollTo(0, 0);
    }

    /**
     * A null response or a null order detail leaves every view as it was. An item list that
     * ListUtils reports empty skips the basket, so a reload without items keeps the items shown
     * before.
     */
    public void bindOrderResponse(final OrderResponse orderResponse)
    {
        if (orderResponse != null)
        {
            OrderDetail orderDetail = orderResponse.getOrderDetail();
            if (orderDetail != null)
            {
                bindOrderDetail(orderDetail);

                List<ShoppingCartItem> items = orderDetail.getItems();
                if (!ListUtils.isEmpty(items))
                {
                    bindBasketItems(items);
                }
            }
        }
    }

    private void bindOrderDetail(final OrderDetail orderDetail)
    {
        orderDateTextView.setText(orderDetail.getOrderDate());
        orderNoTextView.setText(getString(R.string.txt_order_no) + orderDetail.getOrderNumber());
        trackingMsgTextView.setText(orderDetail.getOrderStatusMessage());

        // All three action buttons are hidden first, so a rebind shows only the actions in the
        // current list. For example, if a reload's list drops ORDER_CANCEL_ACTION, the cancel
        // button is hidden again.
        cancelButton.setVisibility(View.GONE);
        trackingButton.setVisibility(View.GONE);
        returnButton.setVisibility(View.GONE);

        List<OrderAction> actions = orderDetail.getOrderActions();
        if (!ListUtils.isEmpty(actions))
        {
            for (OrderAction orderAction : actions)
            {
                String actionCode = orderAction.getInstanceType();
                String trackingUrl = orderAction.getTrackingUrl();

                // Instance types that match no case are ignored. The tracking URL is kept in the
                // button's tag for onClick, and if several tracking actions appear, the last one's
                // URL wins.
                switch (actionCode)
                {
                    case "ORDER_CANCEL_ACTION":
                        cancelButton.setVisibility(View.VISIBLE);
                        break;

                    case "ORDER_RETURN_ACTION":
                        returnButton.setVisibility(View.VISIBLE);
                        break;

                    case "ORDER_TRACKING_ACTION":
                        trackingButton.setTag(trackingUrl);
                        trackingButton.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        bindAddresses(orderDetail);

        if(orderDetail.isAddressesChangeable())
            optionsImageButton.setVisibility(View.VISIBLE);
        else
            optionsImageButton.setVisibility(View.GONE);


        totalTextView.setText(orderDetail.getTotalStr());

        // TextUtils.isEmpty is true for both null and "", so a missing discount string hides the
        // whole row instead of showing an empty value. The same rule drives the money row and the
        // refund card below.
        if(TextUtils.isEmpty(orderDetail.getTotalDiscountStr()))
        {
            discountsTableRow.setVisibility(View.GONE);
        }
        else
        {
            discountsTextView.setText(orderDetail.getTotalDiscountStr());
            discountsTableRow.setVisibility(View.VISIBLE);
        }

        subTotalTextView.setText(orderDetail.getSubTotalStr());
        shippingCostTextView.setText(orderDetail.getShippingTotalStr());
        grandTotalTextView.setText(orderDetail.getGrandTotalStr());

        if (TextUtils.isEmpty(orderDetail.getLcwParaTotalStr()))
        {
            briroDexTableRow.setVisibility(View.GONE);
        }
        else
        {
            briroDexTextView.setText(orderDetail.getLcwParaTotalStr());
            briroDexTableRow.setVisibility(View.VISIBLE);
        }

        // Only a strictly positive cash-on-delivery price shows the row. A price of 0 clears the
        // text and hides the row, and so does any negative value.
        if(orderDetail.getCashOnDeliveryPrice() > 0)
        {
            codPriceTextView.setText(orderDetail.getCashOnDeliveryPriceStr());
            codPriceContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            codPriceTextView.setText("");
            codPriceContainer.setVisibility(View.GONE);
        }
        

        netAmountTextView.setText(orderDetail.getNetTotalStr());
        paymentInfoTextView.setText(orderDetail.getPaymentInfoMessage());

        if (TextUtils.isEmpty(orderDetail.getRefundPlanMessage()))
        {
            refundTitleTextView.setVisibility(View.GONE);
            refundInfoCardView.setVisibility(View.GONE);
        }
        else
        {
            refundInfoTextView.setText(orderDetail.getRefundPlanMessage());
            refundTitleTextView.setVisibility(View.VISIBLE);
            refundInfoCardView.setVisibility(View.VISIBLE);
        }
        // Read after bindAddresses has already used the shipping address, and kept for the
        // address-change menu.
        deliveryMethodId = orderDetail.getShippingAddress().getDeliveryMethodId();
    }

    private void bindBasketItems(final List<ShoppingCartItem> items)
    {
        // A second bind reuses the adapter and only refreshes its data. The layout manager and
        // adapter are attached to the RecyclerView just once.
        if(basketAdapter != null)
        {
            basketAdapter.setItems(items);
            basketAdapter.notifyDataSetChanged();
        }
        else
        {
            basketAdapter = new BasketAdapter(getActivity(), items, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            basketInfoRecycleView.setLayoutManager(layoutManager);
            basketInfoRecycleView.setAdapter(basketAdapter);
            // Nested scrolling is turned off so the list moves with the surrounding
            // NestedScrollView instead of scrolling on its own.
            basketInfoRecycleView.setNestedScrollingEnabled(false);
        }
    }

    @OnClick({R.id.cancel_button, R.id.tracking_button, R.id.return_button, R.id.order_detail_option_image_button})
    public void onClick(View view)
    {
        // The action codes posted here are the same strings bindOrderDetail matched to decide
        // which buttons to show.
        switch(view.getId())
        {
            case R.id.cancel_button:
                // Logged-in users cancel by order id, guests by order number and e-mail
                if(LoginUtils.isLoggedIn())
                {
                    postEvent(OrderActionEvent.create("ORDER_CANCEL_ACTION", orderResponse.getOrderDetail().getOrderId()));
                }
                else
                {
                    postEvent(OrderActionEvent.create("ORDER_CANCEL_ACTION", orderResponse.getOrderDetail().getOrderNumber(), orderResponse.getEmail()));
                }
                break;

            case R.id.return_button:
                postEvent(OrderActionEvent.createForReturn("ORDER_RETURN_ACTION", orderResponse.getOrderDetail().getOrderId()));
                break;

            case R.id.tracking_button:
                // Sends the URL that bindOrderDetail stored in the tag. The button is only visible
                // after a tracking action has set it.
                postEvent(OrderActionEvent.create("ORDER_TRACKING_ACTION", (String) trackingButton.getTag()));
                break;

            case R.id.order_detail_option_image_button:
                showOptionsMenu(view);
                break;
        }
    }

    private void showOptionsMenu(View view)
    {
        // The popup is anchored to the tapped options button, which bindOrderDetail shows only
        // when the order's addresses are changeable.
        PopupMenu menu = DialogUtils.createPopupMenu(getActivity(), view, R.menu.menu_order_address_popup);
        menu.setOnMenuItemClickListener(this::onAddressMenuItemClick);
        menu.show();
    }

    /**
     * Every item posts the same event with the order id and the stored delivery method. Returning
     * true tells PopupMenu the click was handled.
     */
    private boolean onAddressMenuItemClick(MenuItem item)
    {
        postEvent(new AddressChangeEvent(orderResponse.getOrderDetail().getOrderId(), deliveryMethodId));
        return true;
    }

    /**
     * Each address is shown as address, city and county. For example, address "X", city "Y" and
     * county "Z" give "X - Y/Z". When the shipping address's delivery method id is 2, the billing
     * card is hidden and the shipping address definition text is filled in.
     */
    public void bindAddresses(OrderDetail orderDetail)
    {
        Address shippingAddress = orderDetail.getShippingAddress();
        Address billingAddress = orderDetail.getBillingAddress();

        shippingAddresTextView.setText(shippingAddress.getAddress() + " - " + shippingAddress.getCityName() + "/" + shippingAddress.getCountyName());
        billingAddresTextView.setText(billingAddress.getAddress() + " - " + billingAddress.getCityName() + "/" + billingAddress.getCountyName());

        if(shippingAddress.getDeliveryMethodId() == 2)
        {
            cardViewBillingAddresss.setVisibility(View.GONE);
            shippingAddressDefinitionTextView.setText(shippingAddress.getAddressDefinition());
        }
    }

    /**
     * Shows a progress dialog and requests this order again by its id. The request is tagged with
     * this fragment's request UUID, so the matching OrderResponse is picked up by onEvent, which
     * hides the dialog.
     */
    public void reloadOrderDetails()
    {
        showProgressDialog(false, null, null);
        LcwApplication.getService().getOrderDetails(new OrderDetailsRequest(orderResponse.getOrderDetail().getOrderId()))
                .enqueue(new CallBackWrapper<>(getRequestUuid()));
    }

    @Subscribe(sticky = true)
    public void onEvent(OrderResponse response)
    {
        // Only handle responses to this fragment's own request
        if (response.getUuid() == getRequestUuid())
        {
            // Removing the sticky copy stops EventBus from delivering the same response again when
            // the fragment registers once more in onStart.
            AppEventBus.getInstance().removeStickyEvent(response);
            bindOrderResponse(response);
            hideProgressDialog();
        }
    }
}
