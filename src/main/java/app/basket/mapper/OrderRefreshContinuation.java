/*
 * Suspended-call frame for ShoppingCartMapper.mapBasket. It keeps the basket response between
 * steps, and each resume re-enters mapBasket with a null argument.
 */
package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;
import checkout.basket.BasketResponse;

public final class OrderRefreshContinuation extends CoroutineContinuation {
  public BasketResponse basketResponse;

  public Object result;

  public int label;

  public final ShoppingCartMapper outer;

  public OrderRefreshContinuation(ShoppingCartMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    // The basket response comes back from basketResponse, not from this null argument.
    return this.outer.mapBasket(null, this);
  }
}
