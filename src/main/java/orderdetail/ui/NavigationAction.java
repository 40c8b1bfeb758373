/*
 * Deferred action bound to the order detail fragment: invoke turns an effect that asked for a
 * popup into a view model action. Kind 0 expects a ShowCancelOrderPopup and sends
 * OnCancelReasonPopup with its order number, shipping id and order id. Other kinds expect a
 * ShowCancelPopup and send OnCancelPopup with its return id.
 */
package orderdetail.ui;

public final class NavigationAction implements gw0.a {
   public final int kind;
   public final OrderDetailFragment fragment;
   public final OrderDetailEffect request;

   public NavigationAction(OrderDetailFragment fragment, OrderDetailEffect request, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.request = request;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            OrderDetailViewModel popupViewModel = this.fragment.getViewModel();
            // The cast throws if request is not the effect type this kind expects.
            ShowCancelOrderPopup popup = (ShowCancelOrderPopup)this.request;
            long shippingId = popup.shippingId;
            String orderNumber = popup.orderNumber;
            long orderId = popup.orderId;
            popupViewModel.onAction(new OnCancelReasonPopup(orderNumber, shippingId, orderId));
            return qv0.d0_2.a;
         default:
            OrderDetailViewModel cancelViewModel = this.fragment.getViewModel();
            long returnId = ((ShowCancelPopup)this.request).returnId;
            cancelViewModel.onAction(new OnCancelPopup(returnId));
            return qv0.d0_2.a;
      }
   }
}
