/*
 * Holds the paused state of app.mapper2.CheckoutMapper.mapShipments while it iterates over
 * shipments. It keeps the order-info and payment-detail inputs, the current shipment and its
 * detail model, an order type, nine strings, two untyped values, six longs, four flags, two ints,
 * and destination and target collections with an iterator. invokeSuspend re-enters mapShipments
 * with three null arguments, so every input and loop position must live in this frame.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.CheckoutMapper;
import checkout.orderdetail.OrderInfoDetailDto;
import checkout.orderdetail.OrderPaymentDetailDto;
import checkout.orderdetail.ShipmentDto;

import com.lcw.feature.checkout.domain.model.orderdetail.OrderTypeUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentDetailUiModel;

import java.util.Collection;
import java.util.Iterator;

public final class ShipmentContinuation extends CoroutineContinuation {
  /**
   * Replaces one of the null arguments given to mapShipments on re-entry.
   */
  public OrderInfoDetailDto orderInfo;

  public OrderPaymentDetailDto paymentDetail;

  public Collection destination;

  public Iterator iterator;

  /**
   * The shipment being processed when the loop suspended.
   */
  public ShipmentDto shipment;

  public String text1;

  public String text2;

  public String text3;

  public ShipmentDetailUiModel shipmentDetail;

  public Object value1;

  public Object value2;

  public String text4;

  public String text5;

  public String text6;

  public String text7;

  public OrderTypeUiModel orderType;

  public String text8;

  public String text9;

  public Collection target;

  public int index1;

  public int index2;

  public long number1;

  public long number2;

  public long number3;

  public long number4;

  public long number5;

  public long number6;

  public boolean flag1;

  public boolean flag2;

  public boolean flag3;

  public boolean flag4;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public ShipmentContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // All three arguments are null, so the first two input fields and the iterator carry the
    // call's state.
    return this.outer.mapShipments(null, null, null, this);
  }
}
