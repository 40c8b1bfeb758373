package app.basket.mapper;

import app.coroutines.internal.CoroutineContinuation;

import java.util.ArrayList;

/**
 * Resume frame for ShoppingCartMapper.mapDeliveryInfo. list keeps its ArrayList across a
 * suspension so later steps keep adding to the same instance.
 */
public final class ListContinuation extends CoroutineContinuation {
  public ArrayList list;

  public Object result;

  public int label;

  public final ShoppingCartMapper outer;

  public ListContinuation(ShoppingCartMapper outer, CoroutineContinuation completion) {
    super(completion);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sign bit marks a resumed call so the suspend function reuses this frame
    this.label |= Integer.MIN_VALUE;
    return this.outer.mapDeliveryInfo(null, this);
  }
}
