/*
 * Suspended-call frame for app.mapper2.CheckoutMapper.toOrderSummary. The order summary being
 * mapped is kept with an iterator and two collections, so a partly done mapping loop survives a
 * suspension. invokeSuspend re-enters toOrderSummary with a null summary and this frame.
 */
package app.basket.mapper;

import app.checkout.ordersummary.OrderSummaryDto;
import app.coroutines.internal.CoroutineContinuation;
import app.mapper2.CheckoutMapper;

import java.util.Collection;
import java.util.Iterator;

public final class CouponContinuation extends CoroutineContinuation {
  /**
   * Kept here because toOrderSummary receives null for it on every re-entry.
   */
  public OrderSummaryDto orderSummary;

  public Collection destination;

  public Iterator iterator;

  public Collection target;

  public int index1;

  public int index2;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public CouponContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    return this.outer.toOrderSummary(null, this);
  }
}
