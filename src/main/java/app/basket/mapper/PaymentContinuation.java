/*
 * Suspended-call frame for CheckoutMapper.mapPaymentMethods from package mapper. It keeps the
 * payment-method response and one untyped intermediate value, and re-enters the mapper with a null
 * argument on each resume.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import mapper.CheckoutMapper;
import checkout.paymenttype.CaldeVexMethodResponse;

public final class PaymentContinuation extends CoroutineContinuation {
  public CaldeVexMethodResponse response;

  public Object value;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public PaymentContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // The response is read from the response field, since null is passed in its place.
    return this.outer.mapPaymentMethods(null, this);
  }
}
