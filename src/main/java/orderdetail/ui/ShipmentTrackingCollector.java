/*
 * Coroutine body for the order detail view model whose kind decides what it does with one emitted
 * value. Kinds 0 and 5 copy a component list into the ui state. Kinds 1 and 2 also take
 * orderSuccess from the first component, and kind 1 then sends a components analytics event. Kind
 * 3 stores the list with tracking and order data, sends an order summary event and may launch
 * shipment tracking requests. Kind 4 turns an invoice into a link, PDF or unavailable effect.
 */
package orderdetail.ui;

import analytics.AnalyticsTracker;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRecipientDetailUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.invoice.Invoice;
import com.lcw.navigation.ScreenDestination;

import java.util.Iterator;
import java.util.List;

import ui.loading.LoadingViewModel;

import orderanalytics.OrderComponentsEvent;
import orderanalytics.OrderSummaryEvent;

import shipmenttracking.ShipmentTrackingRequest;

public final class ShipmentTrackingCollector extends xv0.i implements gw0.e_2 {
   /**
    * Holds the emitted value that create stores; invokeSuspend casts it according to kind, so it
    * must be set before that runs.
    */
   public Object argument;
   public final int kind;
   public final OrderDetailViewModel viewModel;

   public ShipmentTrackingCollector(OrderDetailViewModel viewModel, vv0.d_2 continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   /**
    * Each call makes a new instance with the same kind and view model and stores the value on it,
    * so separate emissions never share argument.
    */
   @Override
   public final vv0.d_2 create(Object value, vv0.d_2 continuation) {
      ShipmentTrackingCollector collector;
      switch(this.kind) {
         case 0:
            collector = new ShipmentTrackingCollector(this.viewModel, continuation, 0);
            collector.argument = value;
            return collector;
         case 1:
            collector = new ShipmentTrackingCollector(this.viewModel, continuation, 1);
            collector.argument = value;
            return collector;
         case 2:
            collector = new ShipmentTrackingCollector(this.viewModel, continuation, 2);
            collector.argument = value;
            return collector;
         case 3:
            collector = new ShipmentTrackingCollector(this.viewModel, continuation, 3);
            collector.argument = value;
            return collector;
         case 4:
            collector = new ShipmentTrackingCollector(this.viewModel, continuation, 4);
            collector.argument = value;
            return collector;
         default:
            collector = new ShipmentTrackingCollector(this.viewModel, continuation, 5);
            collector.argument = value;
            return collector;
      }
   }

   /**
    * Kind 4 expects an Invoice and every other kind a List; a value of the wrong type fails at the
    * cast before any state changes.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      switch(this.kind) {
         case 0:
            return ((ShipmentTrackingCollector)this.create((List)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
         case 1:
            return ((ShipmentTrackingCollector)this.create((List)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
         case 2:
            return ((ShipmentTrackingCollector)this.create((List)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
         case 3:
            return ((ShipmentTrackingCollector)this.create((List)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
         case 4:
            return ((ShipmentTrackingCollector)this.create((Invoice)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
         default:
            return ((ShipmentTrackingCollector)this.create((List)value, (vv0.d_2)continuation)).invokeSuspend(qv0.d0_2.a);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      OrderDetailViewModel viewModel = this.viewModel;
      qv0.d0_2 unit = qv0.d0_2.a;
      switch(this.kind) {
         // The loop re-reads the state and retries until compareAndSet succeeds, so an update made
         // concurrently by another writer is not overwritten.
         case 0: {
            List components = (List)this.argument;
            tt.g_2.k(result);
            kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.mutableUiState;
            Object state;
            while(!mutableUiState.compareAndSet(state = mutableUiState.getValue(), OrderDetailUiState.copy((OrderDetailUiState)state, null, null, 0L, components, null, 55))) {
            }
            return unit;
         }
         // CollectionsKt.first throws on an empty list, so this kind needs at least one component.
         case 1: {
            List components = (List)this.argument;
            tt.g_2.k(result);
            kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.mutableUiState;
            Object state;
            // orderSuccess comes from the first component of this list. The
            // analytics step below then runs on the updated state.
            while(!mutableUiState.compareAndSet(state = mutableUiState.getValue(),
                  OrderDetailUiState.copy((OrderDetailUiState)state, ((OrderDetailComponentUiModel)kotlin.collections.CollectionsKt.first(components)).orderSuccess, null, 0L, components, null, 54))) {
            }
            AnalyticsTracker analyticsTracker = viewModel.analyticsTracker;
            List stateComponents = ((OrderDetailUiState)mutableUiState.getValue()).components;
            analyticsTracker.track(new OrderComponentsEvent(stateComponents));
            return unit;
         }
         // Same state update as kind 1 but with no analytics event; it also needs a non-empty
         // list.
         case 2: {
            List components = (List)this.argument;
            tt.g_2.k(result);
            kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.mutableUiState;
            Object state;
            while(!mutableUiState.compareAndSet(state = mutableUiState.getValue(),
                  OrderDetailUiState.copy((OrderDetailUiState)state, ((OrderDetailComponentUiModel)kotlin.collections.CollectionsKt.first(components)).orderSuccess, null, 0L, components, null, 54))) {
            }
            return unit;
         }
         case 3: {
            List components = (List)this.argument;
            tt.g_2.k(result);
            // The component searches below read viewModel.uiState after this update, not the
            // argument list.
            ScreenDestination.OrderDetail destination = viewModel.destination;
            kotlinx.coroutines.flow.StateFlow uiState = viewModel.uiState;
            kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.mutableUiState;
            Object state;
            // Needs a non-empty list because first and last throw on empty. With three components,
            // the tracking summary comes from index 0 and the order id from index 2; a single
            // component supplies both.
            while(!mutableUiState.compareAndSet(state = mutableUiState.getValue(),
                  OrderDetailUiState.copy((OrderDetailUiState)state, null, ((OrderDetailComponentUiModel)kotlin.collections.CollectionsKt.first(components)).shipmentTrackingSummary,
                  ((OrderDetailComponentUiModel)kotlin.collections.CollectionsKt.last(components)).orderInfo.orderId, components, null, 49))) {
            }

            // component type 1 holds the order info
            Iterator infoIterator = ((Iterable)((OrderDetailUiState)uiState.a_3.getValue()).components).iterator();
            // The search keeps the first match or null when none matches; every element is cast,
            // so a non-component entry would throw.
            Object infoComponent;
            do {
               if(!infoIterator.hasNext()) {
                  infoComponent = null;
                  break;
               }
               infoComponent = infoIterator.next();
            } while(((OrderDetailComponentUiModel)infoComponent).type != 1L);

            OrderDetailComponentUiModel infoModel = (OrderDetailComponentUiModel)infoComponent;
            OrderInfoDetailUiModel orderInfo;
            if(infoModel != null) {
               orderInfo = infoModel.orderInfo;
            } else {
               orderInfo = null;
            }

            // component type 4 holds the recipient detail
            Iterator recipientIterator = ((Iterable)((OrderDetailUiState)uiState.a_3.getValue()).components).iterator();
            Object recipientComponent;
            do {
               if(!recipientIterator.hasNext()) {
                  recipientComponent = null;
                  break;
               }
               recipientComponent = recipientIterator.next();
            } while(((OrderDetailComponentUiModel)recipientComponent).type != 4L);

            OrderDetailComponentUiModel recipientModel = (OrderDetailComponentUiModel)recipientComponent;
            OrderRecipientDetailUiModel recipientDetail;
            if(recipientModel != null) {
               recipientDetail = recipientModel.recipientDetail;
            } else {
               recipientDetail = null;
            }

            AnalyticsTracker analyticsTracker = viewModel.analyticsTracker;
            String orderNumber = destination.getOrderNumber();
            // Each summary field is null when its component is missing, so the event is still sent
            // with partial data.
            String orderStatus = orderInfo != null ? orderInfo.orderStatus : null;
            Double totalPrice;
            if(orderInfo != null) {
               // totalPrice is boxed so that missing order info can be sent as null.
               totalPrice = new Double(orderInfo.totalPrice);
            } else {
               totalPrice = null;
            }

            AddressUiModel cityAddress;
            String city;
            // city, district and neighborhood each need both the recipient detail and its address;
            // if either is missing that field is null.
            if(recipientDetail != null && (cityAddress = recipientDetail.address) != null) {
               city = cityAddress.city;
            } else {
               city = null;
            }

            AddressUiModel districtAddress;
            String district;
            if(recipientDetail != null && (districtAddress = recipientDetail.address) != null) {
               district = districtAddress.district;
            } else {
               district = null;
            }

            AddressUiModel neighborhoodAddress;
            String neighborhood;
            if(recipientDetail != null && (neighborhoodAddress = recipientDetail.address) != null) {
               neighborhood = neighborhoodAddress.neighborhood;
            } else {
               neighborhood = null;
            }

            // The summary event goes out on every kind 3 emission, before any tracking request.
            analyticsTracker.track(new OrderSummaryEvent(orderNumber, orderStatus, totalPrice, city, district, neighborhood));
            // Tracking is requested only when the destination names a shipping list id; otherwise
            // the method ends after the event.
            if(destination.getShippingListId() != null) {
               // component type 3 holds the shipment details
               Iterator shipmentComponentIterator = ((Iterable)((OrderDetailUiState)uiState.a_3.getValue()).components).iterator();
               Object shipmentComponent;
               do {
                  if(!shipmentComponentIterator.hasNext()) {
                     shipmentComponent = null;
                     break;
                  }
                  shipmentComponent = shipmentComponentIterator.next();
               } while(((OrderDetailComponentUiModel)shipmentComponent).type != 3L);

               OrderDetailComponentUiModel shipmentModel = (OrderDetailComponentUiModel)shipmentComponent;
               List shipmentDetails;
               if(shipmentModel != null) {
                  shipmentDetails = shipmentModel.shipmentDetails;
               } else {
                  shipmentDetails = null;
               }

               if(shipmentDetails != null) {
                  // Each shipment detail is searched for the first shipment whose id equals the
                  // destination's. With destination id 42 and details holding [41, 42] and [43],
                  // one request launches, for the first detail only; a match in several details
                  // launches one request per detail.
                  for(OrderShipmentDetailUiModel shipmentDetail : (List<OrderShipmentDetailUiModel>)shipmentDetails) {
                     Iterator shipmentIterator = ((Iterable)shipmentDetail.shipments).iterator();
                     Object shipment;
                     long shipmentListId;
                     Long shippingListId;
                     do {
                        if(!shipmentIterator.hasNext()) {
                           shipment = null;
                           break;
                        }
                        shipment = shipmentIterator.next();
                        shipmentListId = ((ShipmentUiModel)shipment).shippingListId;
                        shippingListId = destination.getShippingListId();
                     } while(shippingListId == null || shipmentListId != shippingListId.longValue());

                     ShipmentUiModel matchedShipment = (ShipmentUiModel)shipment;
                     if(matchedShipment != null) {
                        // orderId is null when no type 1 component was found, and it is still
                        // passed to the request.
                        Long orderId;
                        if(orderInfo != null) {
                           orderId = new Long(orderInfo.orderId);
                        } else {
                           orderId = null;
                        }
                        Long shipmentId = new Long(matchedShipment.shippingListId);
                        Boolean isSellerStore = matchedShipment.isSellerStore;
                        // The customer id is read from the session when the request is built and
                        // is boxed, so it is never null here.
                        Long customerId = new Long(viewModel.session.getCustomerId());
                        // launchIn starts the request in the view model scope and returns at once,
                        // so this collector does not wait for tracking to finish.
                        kotlinx.coroutines.flow.FlowKt.launchIn(LoadingViewModel.loadingFlow(viewModel, null, new ShipmentTrackingRequest(viewModel, orderId, shipmentId, isSellerStore, customerId, 2), 3),
                              androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
                     }
                  }
               }
               return unit;
            }
            return unit;
         }
         // Invoice type 1 opens its url, type 2 saves its content as a PDF, and any other type
         // shows the unavailable effect.
         case 4: {
            uw0.x_2 effectChannel = viewModel.effectChannel;
            Invoice invoice = (Invoice)this.argument;
            tt.g_2.k(result);
            int invoiceType = invoice.type;
            if(invoiceType == 1) {
               String url = invoice.url;
               effectChannel.d(new OpenInvoiceLink(url));
            } else if(invoiceType == 2) {
               String content = invoice.content;
               effectChannel.d(new SaveInvoicePdf(content));
            } else {
               effectChannel.d(ShowInvoiceUnavailable.INSTANCE);
            }
            return unit;
         }
         // Any kind above 4 runs the same state update as kind 0.
         default: {
            List components = (List)this.argument;
            tt.g_2.k(result);
            kotlinx.coroutines.flow.MutableStateFlow mutableUiState = viewModel.mutableUiState;
            Object state;
            while(!mutableUiState.compareAndSet(state = mutableUiState.getValue(), OrderDetailUiState.copy((OrderDetailUiState)state, null, null, 0L, components, null, 55))) {
            }
            return unit;
         }
      }
   }
}
