/*
 * Suspended-call frame for app.mapper2.CheckoutMapper.toCancelOrder. It keeps the cancel-order
 * response, an iterator with destination and target collections, a string, an order-info model,
 * two ints and a long, so a partly done mapping survives a suspension. Each resume calls
 * toCancelOrder again with a null response.
 */
package app.basket.mapper;

import app.cancel.dto.CancelOrderResponse;
import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.CheckoutMapper;

import com.lcw.feature.checkout.domain.model.orderdetail.OrderInfoDetailUiModel;

import java.util.Collection;
import java.util.Iterator;

public final class OrderDetailContinuation extends CoroutineContinuation {
  public CancelOrderResponse response;

  public Collection destination;

  public Iterator iterator;

  public String text;

  public OrderInfoDetailUiModel orderInfoDetail;

  public Collection target;

  public int index1;

  public int index2;

  public long number;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public OrderDetailContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // Label 3 would become 0x80000003 here, with the low bits unchanged.
    return this.outer.toCancelOrder(null, this);
  }
}
