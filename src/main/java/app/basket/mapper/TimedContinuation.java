/*
 * Suspended-call frame for mapShoppingCart on the CheckoutMapper from package mapper, not
 * ShoppingCartMapper. It keeps the delivery-method response, one untyped value and a long, and
 * re-enters the mapper with a null argument.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import mapper.CheckoutMapper;
import app.checkout.delivery2.OfferDeliveryMethodResponse;

public final class TimedContinuation extends CoroutineContinuation {
  public OfferDeliveryMethodResponse response;

  public Object value;

  public long number;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public TimedContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // Same method name as in BasketSummaryContinuation, but on a different class.
    return this.outer.mapShoppingCart(null, this);
  }
}
