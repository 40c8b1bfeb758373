/*
 * Suspended-call frame for CheckoutMapper.mapCustomerAddresses from package mapper, not
 * app.mapper2. It keeps the delivery-method response between steps and re-enters the mapper
 * whenever it is resumed.
 */
package app.basket.mapper;

import app.checkout.address2.PickDeliveryMethodResponse;
import app.coroutines.internal.CoroutineContinuation;
import mapper.CheckoutMapper;

public final class BasketContinuation extends CoroutineContinuation {
  public PickDeliveryMethodResponse response;

  public Object result;

  public int label;

  public final CheckoutMapper outer;

  public BasketContinuation(CheckoutMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Saved before the call so the re-entered method can read the resumed value from this frame.
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    return this.outer.mapCustomerAddresses(null, this);
  }
}
